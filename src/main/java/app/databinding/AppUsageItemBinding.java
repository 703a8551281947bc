/*
 * Binds an app usage item whose base, TimePickerBaseBinding, receives only the root view. The
 * constructor maps the eight-slot hierarchy only to clear the root's tag, then registers itself on
 * the view and marks a pending rebind. executeBindings has nothing to bind beyond clearing the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

public final class AppUsageItemBinding extends TimePickerBaseBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.itemLay, 1);
    viewsWithIds.put(R.id.app_image, 2);
    viewsWithIds.put(R.id.app_name, 3);
    viewsWithIds.put(R.id.app_usage, 4);
    viewsWithIds.put(R.id.timerLay, 5);
    viewsWithIds.put(R.id.timer, 6);
    viewsWithIds.put(R.id.pre, 7);
  }

  public AppUsageItemBinding(View view) {
    super(null, view);
    this.dirtyFlags = -1L;
    // The mapping can follow super here because no mapped view is passed to the base. Slots 1 to 7
    // follow the id table, and only slot 0 is read.
    Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, viewsWithIds);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
