/*
 * Binds a layout made of one RelativeLayout with no ids and no includes, so mapBindings is asked
 * for a single slot.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

public final class RootRelativeBinding extends RelativeContainerBinding {
  public long dirtyFlags;

  public RootRelativeBinding(View view) {
    // Slot 0 of the one-element mapping is the root itself. It is cast and handed to the base in
    // the same expression, because nothing may run before super.
    super(null, view, (RelativeLayout)ViewDataBinding.mapBindings(view, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.root.setTag(null);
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
