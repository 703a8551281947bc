/*
 * Binds the timeline screen: a back button, app name and date texts, a timer button, the timeline
 * RecyclerView, a loader, shimmer and ad frame, and an included ads_shimmar_banner layout bound as
 * RelativeContainerBinding. Mapping fills 12 slots: slot 0 is the root ConstraintLayout, slot 1 a
 * LinearLayout, slot 2 the included binding, and slots 3 to 11 come from VIEW_ID_MAP. The flag
 * methods first update this binding's flag under its lock and then call the included binding, so
 * the two stay dirty or clean together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class TimelineBinding extends TimelineBindingBase {

	public static final IncludedLayouts INCLUDES = new IncludedLayouts(12);

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		INCLUDES.setIncludes(new int[] {2}, new int[] {R.layout.ads_shimmar_banner}, new String[] {"ads_shimmar_banner"});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.topBar, 3);
		VIEW_ID_MAP.put(R.id.back, 4);
		VIEW_ID_MAP.put(R.id.appname, 5);
		VIEW_ID_MAP.put(R.id.date, 6);
		VIEW_ID_MAP.put(R.id.timeline_recyclerview, 7);
		VIEW_ID_MAP.put(R.id.set_timer, 8);
		VIEW_ID_MAP.put(R.id.shimmarlay, 9);
		VIEW_ID_MAP.put(R.id.adview, 10);
		// loader at slot 11 is the top slot, hence IncludedLayouts(12) and the 12 passed to
		// mapBindings.
		VIEW_ID_MAP.put(R.id.loader, 11);
	}
	public final RelativeContainerBinding adsBinding;

	public long dirtyFlags = -1;

	public TimelineBinding(View root) {
		this(root, mapBindings(root, 12, INCLUDES, VIEW_ID_MAP));
	}

	private TimelineBinding(View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, so the slots go 10, 5, 4, 6,
		// 11, 8, 9, 7 rather than ascending.
		super(null, root,
				(FrameLayout) bindings[10], // FrameLayout adview,
				(TextView) bindings[5], // TextView appname,
				(ImageView) bindings[4], // ImageView back,
				(TextView) bindings[6], // TextView date,
				(LinearLayout) bindings[11], // LinearLayout loader,
				(ImageView) bindings[8], // ImageView setTimer,
				(ShimmerFrameLayout) bindings[9], // ShimmerFrameLayout shimmarlay,
				(RecyclerView) bindings[7] // RecyclerView timelineRecyclerview
		);
		this.adsBinding = (RelativeContainerBinding) bindings[2];
		if (this.adsBinding != null) {
			this.adsBinding.mContainingBinding = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[1]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// This is the last step, after adsBinding is set and the root tag is stored; it sets
		// dirtyFlags to 1 and also invalidates the included binding.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		this.adsBinding.executeBindingsInternal();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.adsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		this.adsBinding.invalidateAll();
		requestRebind();
	}
}
