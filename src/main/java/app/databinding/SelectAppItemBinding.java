/*
 * Finds a selectable app row's logo, name and select button in a 4-slot array and keeps them as
 * final fields. One flags word, guarded by this object's monitor, tracks pending work.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. No values are bound, so executing only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

/**
 * Binding for a selectable app row: logo, name and the select check box. It has no includes.
 */
public final class SelectAppItemBinding extends ViewDataBinding {

	/**
	 * Slots start at 1 because slot 0 is the root.
	 */
	public static final SparseIntArray VIEW_ID_MAP;
	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.app_logo, 1);
		VIEW_ID_MAP.put(R.id.app_name, 2);
		VIEW_ID_MAP.put(R.id.select, 3);
	}

	public final ImageView appLogo;
	public final TextView appName;
	/**
	 * Typed as CompoundButton, so the select view may be any checkable button subclass. Any other
	 * view type fails the cast in the constructor.
	 */
	public final CompoundButton selectButton;

	/**
	 * Non-zero from the start; the constructor's invalidateAll sets it to 1.
	 */
	public long dirtyFlags = -1;

	public SelectAppItemBinding(View root) {
		// Slot 0 is the root ConstraintLayout; the highest slot is 3, so the count is 4.
		this(root, mapBindings(root, 4, null, VIEW_ID_MAP));
	}

	private SelectAppItemBinding(View root, Object[] bindings) {
		// The 0 means no local fields are observed by this binding.
		super(null, root, 0);
		this.appLogo = (ImageView) bindings[1];
		this.appName = (TextView) bindings[2];
		this.selectButton = (CompoundButton) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets the flags to 1 and requests the first rebind.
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
