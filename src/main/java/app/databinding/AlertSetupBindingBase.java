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
	public final RecyclerView chooserList;
	public final LinearLayout loader;
	public final ImageView mailButton;
	public final ImageView refreshButton;
	public final ShimmerFrameLayout shimmerLayout;

	/**
	 * The parameter order differs from the field order: chooserlist comes sixth. back, mail and
	 * refresh are all ImageView, so swapping them still compiles.
	 */
	public AlertSetupBindingBase(Object component, View root, FrameLayout adview, ImageView back, LinearLayout loader, ImageView mail, ImageView refresh, RecyclerView chooserlist, ShimmerFrameLayout shimmerlayout) {
		super(component, root, 0);
		this.adView = adview;
		this.backButton = back;
		this.loader = loader;
		this.mailButton = mail;
		this.refreshButton = refresh;
		this.chooserList = chooserlist;
		this.shimmerLayout = shimmerlayout;
	}
}
