/*
 * Binds a list-item layout of logo, name, usage-time and edit views, using the same single-flag
 * rebind cycle as the other bindings: the constructor maps five slots, stores itself on the root,
 * and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.activity.tracker.R;

public final class AppItemBinding extends AppItemBindingBase {

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.app_logo, 1);
		VIEW_ID_MAP.put(R.id.app_name, 2);
		VIEW_ID_MAP.put(R.id.usage_time, 3);
		// Slot numbers follow map order, not the base constructor's parameter order: edit is slot
		// 4 yet is passed third, and usage_time is slot 3 yet is passed last.
		VIEW_ID_MAP.put(R.id.edit, 4);
	}

	public long dirtyFlags = -1;

	public AppItemBinding(View root) {
		this(root, mapBindings(root, 5, null, VIEW_ID_MAP));
	}

	private AppItemBinding(View root, Object[] bindings) {
		super(null, root,
				(ImageView) bindings[1], // ImageView appLogo,
				(TextView) bindings[2], // TextView appName,
				(ImageView) bindings[4], // ImageView edit,
				(TextView) bindings[3] // TextView usageTime
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Runs last, after the tag is set, so a new binding starts with dirtyFlags at 1 and a
		// rebind requested.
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
