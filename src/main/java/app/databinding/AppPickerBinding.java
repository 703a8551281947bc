/*
 * Binds a picker screen with a back button, done text, app RecyclerView, loader, shimmer, ad frame
 * and one included layout whose binding is nested inside this one. Mapping fills 10 slots: slot 0
 * is the root ConstraintLayout, slot 1 a LinearLayout, slot 2 the included binding, and slots 3 to
 * 9 the views keyed in VIEW_ID_MAP. invalidateAll, executeBindings and hasPendingBindings each act
 * on this binding's flag and then forward to the included binding, so both are dirtied, cleared
 * and queried together.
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

public final class AppPickerBinding extends AppPickerBindingBase {

	public static final IncludedLayouts INCLUDES = new IncludedLayouts(10);

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		// The index {2} matches the slot that the constructor later casts to
		// RelativeContainerBinding.
		INCLUDES.setIncludes(new int[] {2}, new int[] {R.layout.ads_shimmar_banner}, new String[] {"ads_shimmar_banner"});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.topBar, 3);
		VIEW_ID_MAP.put(R.id.back, 4);
		VIEW_ID_MAP.put(R.id.done, 5);
		VIEW_ID_MAP.put(R.id.rvApps, 6);
		VIEW_ID_MAP.put(R.id.shimmarlay, 7);
		VIEW_ID_MAP.put(R.id.adview, 8);
		VIEW_ID_MAP.put(R.id.loader, 9);
	}
	public final RelativeContainerBinding adsBinding;

	public long dirtyFlags = -1;

	public AppPickerBinding(View root) {
		this(root, mapBindings(root, 10, INCLUDES, VIEW_ID_MAP));
	}

	private AppPickerBinding(View root, Object[] bindings) {
		super(root,
				(FrameLayout) bindings[8], // FrameLayout adview,
				(ImageView) bindings[4], // ImageView back,
				(LinearLayout) bindings[9], // LinearLayout loader,
				(TextView) bindings[5], // TextView done,
				(RecyclerView) bindings[6], // RecyclerView rvApps,
				(ShimmerFrameLayout) bindings[7], // ShimmerFrameLayout shimmarlay,
				null
		);
		// Must be assigned before invalidateAll runs at the end of the constructor, because
		// invalidateAll dereferences it.
		this.adsBinding = (RelativeContainerBinding) bindings[2];
		if (this.adsBinding != null) {
			this.adsBinding.mContainingBinding = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[1]).setTag(null);
		root.setTag(R.id.dataBinding, this);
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
		// The child is asked outside the lock, so a clean parent still reports pending work while
		// its included binding is dirty.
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
