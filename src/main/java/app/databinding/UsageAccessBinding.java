/*
 * Abstract base class that holds the usage access screen's four views as final fields, each given
 * once through the constructor. Subclasses find the views and pass them in. component is handed to
 * ViewDataBinding as its binding component, and 0 local fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the usage access screen's ad container, button, image and shimmer.
 */
public abstract class UsageAccessBinding extends ViewDataBinding {

    public final FrameLayout adContainer;

    public final Button getPermitButton;

    public final ImageView permissionImage;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * view comes first and component last, unlike the other bindings here. Callers must pass
     * arguments in this order.
     */
    public UsageAccessBinding(View view, Button getPermitButton, FrameLayout adContainer, ImageView permissionImage, ShimmerFrameLayout shimmerLayout, Object component) {
        // Zero local field ids, because no observable fields are bound.
        super(component, view, 0);
        this.adContainer = adContainer;
        this.getPermitButton = getPermitButton;
        this.permissionImage = permissionImage;
        this.shimmerLayout = shimmerLayout;
    }

}
