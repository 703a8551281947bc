/*
 * Holds the splash layout's Lottie logo view, found by id in a 2-slot array. Pending work is one
 * flags word under this object's monitor. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. Nothing is
 * bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calderio.activity.tracker.R;

/**
 * Binding for the splash layout: the logo animation. It has no includes.
 */
public final class SplashBinding extends ViewDataBinding {

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.logo, 1);
	}

	public final LottieAnimationView logo;

	/**
	 * Non-zero from the start; invalidateAll in the constructor sets it to 1.
	 */
	public long dirtyFlags = -1;

	public SplashBinding(View root) {
		// Slot 0 is the root ConstraintLayout and slot 1 the logo.
		this(root, mapBindings(root, 2, null, VIEW_ID_MAP));
	}

	private SplashBinding(View root, Object[] bindings) {
		super(null, root, 0);
		// Throws ClassCastException if the view with id logo is not a LottieAnimationView.
		this.logo = (LottieAnimationView) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding find this binding from the root view.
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
