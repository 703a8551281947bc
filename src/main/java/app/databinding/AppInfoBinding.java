/*
 * Binds a layout whose root is a ConstraintLayout holding a logo ImageView and a name TextView,
 * and hands both views to AppInfoBindingBase. The dirty flag is the only state: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it without touching the views, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.activity.tracker.R;

public final class AppInfoBinding extends AppInfoBindingBase {

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		VIEW_ID_MAP = new SparseIntArray();
		// Values are slot indexes in the mapped array, with slot 0 being the root
		// ConstraintLayout, so app_logo lands at 1 and app_name at 2, which makes the array size 3
		// below.
		VIEW_ID_MAP.put(R.id.app_logo, 1);
		VIEW_ID_MAP.put(R.id.app_name, 2);
	}

	public long dirtyFlags = -1;

	public AppInfoBinding(View root) {
		this(root, mapBindings(root, 3, null, VIEW_ID_MAP));
	}

	private AppInfoBinding(View root, Object[] bindings) {
		super(null, root,
				(ImageView) bindings[1], // ImageView appLogo,
				(TextView) bindings[2] // TextView appName
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Stores the binding on the root under the R.id.dataBinding key, separate from the plain
		// tag cleared on the ConstraintLayout above.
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
