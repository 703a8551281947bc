/*
 * Declares the permission screen's four view fields, set once by the constructor from views a
 * subclass maps. The local field count of 0 means no data fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PermissionBinding extends ViewDataBinding {

    public final FrameLayout adContainer;

    public final TextView cancelButton;

    public final TextView getPermitButton;

    public final ShimmerFrameLayout shimmerLayout;

    public PermissionBinding(Object component, View view, FrameLayout adContainer, TextView cancelButton, TextView getPermitButton, ShimmerFrameLayout shimmerLayout) {
        super(component, view, 0);
        this.adContainer = adContainer;
        this.cancelButton = cancelButton;
        this.getPermitButton = getPermitButton;
        this.shimmerLayout = shimmerLayout;
    }

}
