/*
 * Holds the timeline screen's eight views as public final fields, each set once from already-cast
 * arguments, and passes the component and root to ViewDataBinding with a local field count of 0.
 * After the component and root, the parameters run alphabetically by name, and the subclass
 * mirrors that order when it picks slots.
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

public abstract class TimelineBindingBase extends ViewDataBinding {

	public final FrameLayout adView;
	public final TextView appname;
	public final ImageView back;
	public final TextView date;
	public final LinearLayout loader;
	public final ImageView setTimer;
	public final ShimmerFrameLayout shimmarlay;
	public final RecyclerView timelineRecyclerview;

	public TimelineBindingBase(Object component, View root, FrameLayout adview, TextView appname, ImageView back, TextView date, LinearLayout loader, ImageView settimer, ShimmerFrameLayout shimmarlay, RecyclerView timelinerecyclerview) {
		super(component, root, 0);
		this.adView = adview;
		this.appname = appname;
		this.back = back;
		this.date = date;
		this.loader = loader;
		this.setTimer = settimer;
		this.shimmarlay = shimmarlay;
		this.timelineRecyclerview = timelinerecyclerview;
	}
}
