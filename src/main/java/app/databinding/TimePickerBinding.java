/*
 * Binds a time picker layout that has no include. mapBindings fills a 5-slot array, and the
 * constructor clears the root's tag and registers itself. The dirty flag alone decides whether
 * work is pending, because there is no child binding to forward to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.calderio.activity.tracker.R;

public final class TimePickerBinding extends TimePickerBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hour_picker, 1);
        sViewsWithIds.put(R.id.minute_picker, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.add, 4);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public TimePickerBinding(@NonNull View root) {
        // Passes null for the include table because the layout has none. 5 is the highest slot, 4,
        // plus one.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private TimePickerBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag to 0; no views are updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
