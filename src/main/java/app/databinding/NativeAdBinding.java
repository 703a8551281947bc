/*
 * Binds a native ad layout whose RelativeLayout root is the only view it keeps. Ids for the icon,
 * headline and body are mapped into slots 1 to 3, but only slot 0 is read. The dirty flag uses the
 * same one-bit cycle as the other leaf bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

public final class NativeAdBinding extends AdNativeBaseBinding {
  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ad_app_icon, 1);
    viewsWithIds.put(R.id.ad_headline, 2);
    viewsWithIds.put(R.id.ad_body, 3);
  }

  public NativeAdBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 4, null, viewsWithIds));
  }

  private NativeAdBinding(View view, Object[] bindings) {
    // Slot 0 is the hierarchy root, cast to RelativeLayout and stored in the base's root field.
    super(null, view, (RelativeLayout)bindings[0]);
    this.dirtyFlags = -1L;
    // Clears the layout tag on the root, which is the same view as slot 0.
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
