/*
 * Binds a small layout of two text views, looked up by id into a three-slot array and exposed
 * through AppNameBinding. With no variables, the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and requests one, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

public final class AppGotoBinding extends AppNameBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appname, 1);
    viewsWithIds.put(R.id.gotoapp, 2);
  }

  public AppGotoBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 3, null, viewsWithIds));
  }

  private AppGotoBinding(View view, Object[] bindings) {
    // appname goes to appName and gotoapp to gotoApp. Slot 0 is the ConstraintLayout root, whose
    // tag is cleared next.
    super(null, view, (TextView)bindings[1], (TextView)bindings[2]);
    this.dirtyFlags = -1L;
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
