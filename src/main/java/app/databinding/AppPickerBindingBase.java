/*
 * Holds the picker screen's six views as public final fields. Unlike the other bases, this
 * constructor takes the root first and the component last, and it expects loader before done, so
 * the subclass passes slot 9 ahead of slot 5.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AppPickerBindingBase extends ViewDataBinding {

	public final FrameLayout adView;
	public final ImageView back;
	public final TextView done;
	public final LinearLayout loader;
	public final RecyclerView rvApps;
	public final ShimmerFrameLayout shimmarlay;

	public AppPickerBindingBase(View root, FrameLayout adview, ImageView back, LinearLayout loader, TextView done, RecyclerView rvapps, ShimmerFrameLayout shimmarlay, Object component) {
		super(component, root, 0);
		this.adView = adview;
		this.back = back;
		this.done = done;
		this.loader = loader;
		this.rvApps = rvapps;
		this.shimmarlay = shimmarlay;
	}

}
