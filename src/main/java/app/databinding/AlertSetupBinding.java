/*
 * The public constructor has mapBindings collect the views into an array by slot, using
 * VIEW_ID_MAP. The private constructor casts each slot into the base fields, clears the root's
 * tag, tags the root with this binding and marks it dirty. The layout declares no variables, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

/**
 * Binding for the alert list layout. It has no includes. nodata becomes noDataImage and add becomes
 * addButton.
 */
public final class AlertSetupBinding extends AlertSetupBindingBase {

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.back, 1);
		VIEW_ID_MAP.put(R.id.add, 2);
		VIEW_ID_MAP.put(R.id.rvApps, 3);
		VIEW_ID_MAP.put(R.id.nodata, 4);
		VIEW_ID_MAP.put(R.id.shimmarlay, 5);
		VIEW_ID_MAP.put(R.id.adview, 6);
		VIEW_ID_MAP.put(R.id.loader, 7);
	}

	/**
	 * Any nonzero value means a rebind is pending; invalidateAll sets it to 1 before the
	 * constructor returns.
	 */
	public long dirtyFlags = -1;

	public AlertSetupBinding(View root) {
		// Slot 0 is the root ConstraintLayout; the highest slot is 7, so the count is 8.
		this(root, mapBindings(root, 8, null, VIEW_ID_MAP));
	}

	private AlertSetupBinding(View root, Object[] bindings) {
		// Each cast must match the view class under that id in the layout, or construction throws
		// ClassCastException.
		super(null, root,
				(FrameLayout) bindings[6], // FrameLayout adview,
				(ImageView) bindings[1], // ImageView back,
				(LinearLayout) bindings[7], // LinearLayout loader,
				(ImageView) bindings[4], // ImageView nodata,
				(ImageView) bindings[2], // ImageView add,
				(RecyclerView) bindings[3], // RecyclerView rvApps,
				(ShimmerFrameLayout) bindings[5] // ShimmerFrameLayout shimmarlay
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		// This tag is how the binding is found again from its root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
