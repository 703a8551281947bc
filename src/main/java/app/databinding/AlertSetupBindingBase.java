/*
 * Holds the seven views of the alert list screen in final fields, each set once in the
 * constructor. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for the chooser screen binding.
 */
public abstract class AlertSetupBindingBase extends ViewDataBinding {

	public final FrameLayout adView;
	public final ImageView backButton;
	public final RecyclerView appsList;
	public final LinearLayout loader;
	public final ImageView noDataImage;
	public final ImageView addButton;
	public final ShimmerFrameLayout shimmerLayout;

	/**
	 * The parameter order differs from the field order: rvapps comes sixth. back, nodata and
	 * add are all ImageView, so swapping them still compiles.
	 */
	public AlertSetupBindingBase(Object component, View root, FrameLayout adview, ImageView back, LinearLayout loader, ImageView nodata, ImageView add, RecyclerView rvapps, ShimmerFrameLayout shimmerlayout) {
		// component is passed through unchanged; AlertSetupBinding passes null.
		super(component, root, 0);
		this.adView = adview;
		this.backButton = back;
		this.loader = loader;
		this.noDataImage = nodata;
		this.addButton = add;
		// Each field takes the parameter with the matching name, so the order of the fields has no
		// effect on which view each one holds.
		this.appsList = rvapps;
		this.shimmerLayout = shimmerlayout;
	}
}
