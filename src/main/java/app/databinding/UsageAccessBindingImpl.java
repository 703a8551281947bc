/*
 * Finds the permission screen's views in a 9-slot array. It passes the button, ad frame, image and
 * shimmer to UsageAccessBinding and keeps the included ads_shimmar_banner layout's binding from
 * slot 2, linked back to this binding. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's flags under its monitor first and then on the include, so every rebind
 * also reaches the banner. Nothing is bound here, so executing only clears flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

/**
 * Binding for the permission banner layout, with ads_shimmar_banner included at slot 2.
 */
public final class UsageAccessBindingImpl extends UsageAccessBinding {

	/**
	 * Tells mapBindings that index 2 holds the banner include.
	 */
	public static final IncludedLayouts INCLUDES = new IncludedLayouts(9);

	/**
	 * The views at slots 3 (text) and 8 (progress) are located but not handed to the base class,
	 * so no field keeps them.
	 */
	public static final SparseIntArray VIEW_ID_MAP;
	static {
		INCLUDES.setIncludes(new int[] {2}, new int[] {R.layout.ads_shimmar_banner}, new String[] {"ads_shimmar_banner"});
		// The highest mapped slot is 8, so 9 is used both as the include size and as the slot
		// count.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.text, 3);
		VIEW_ID_MAP.put(R.id.img, 4);
		VIEW_ID_MAP.put(R.id.get_permit, 5);
		VIEW_ID_MAP.put(R.id.shimmarlay, 6);
		VIEW_ID_MAP.put(R.id.adview, 7);
		VIEW_ID_MAP.put(R.id.progress, 8);
	}
	/**
	 * Slot 2's binding object rather than a view, set once in the constructor.
	 */
	public final RelativeContainerBinding adsBinding;

	/**
	 * Non-zero from the start; the constructor's invalidateAll sets it to 1.
	 */
	public long dirtyFlags = -1;

	public UsageAccessBindingImpl(View root) {
		this(root, mapBindings(root, 9, INCLUDES, VIEW_ID_MAP));
	}

	private UsageAccessBindingImpl(View root, Object[] bindings) {
		// Arguments follow the base constructor's parameter order, not slot order.
		super(root,
				(Button) bindings[5], // Button getPermit,
				(FrameLayout) bindings[7], // FrameLayout adview,
				(ImageView) bindings[4], // ImageView img,
				(ShimmerFrameLayout) bindings[6], // ShimmerFrameLayout shimmarlay,
				null);
		// Slot 2 holds the include's binding because INCLUDES lists index 2; the last super
		// argument, null, is the component.
		this.adsBinding = (RelativeContainerBinding) bindings[2];
		// Null when the include was not found; the back-link is then skipped.
		if (this.adsBinding != null) {
			this.adsBinding.mContainingBinding = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[1]).setTag(null);
		// Lets DataBindingUtil.getBinding find this binding from the root view.
		root.setTag(R.id.dataBinding, this);
		// Runs last, so adsBinding is already set when the include is invalidated.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// The included banner binding is cleared after this binding's lock is released.
		this.adsBinding.executeBindingsInternal();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Reached only when this binding's own flags are zero.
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
		// The include is invalidated before requestRebind, so the coming rebind has work for it.
		this.adsBinding.invalidateAll();
		requestRebind();
	}
}
