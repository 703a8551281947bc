/*
 * Binds the exit dialog layout together with its included banner layout and keeps the two bindings
 * in step. mapBindings fills eight slots from includedLayouts and viewsWithIds. The constructor
 * hands the ad container and both buttons to DialogButtonsBaseBinding and links the included
 * binding back to this one. executeBindings, hasPendingBindings and invalidateAll each act on this
 * binding first and then on adBanner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

/**
 * Dialog with the ads_shimmar_banner include at index 2. shimmarlay and usage_time are looked up
 * but not exposed.
 */
public final class ExitSheetBinding extends DialogButtonsBaseBinding {
  /**
   * Static and shared by every instance; the static block fills it before any constructor runs.
   */
  public static final IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public final RelativeContainerBinding adBanner;

  /**
   * Any nonzero value means a rebind is pending; it starts at -1, and invalidateAll sets it to 1.
   */
  public long dirtyFlags;

  static {
    // Eight slots: 0 is the root, 1 a LinearLayout, 2 the include, and 3 to 7 the ids below.
    includedLayouts = new IncludedLayouts(8);
    // Slot 2 receives the include's binding rather than a view, which is why it is later cast to
    // RelativeContainerBinding.
    includedLayouts.setIncludes(new int[] { 2 }, new int[] { R.layout.ads_shimmar_banner }, new String[] { "ads_shimmar_banner" });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.shimmarlay, 3);
    viewsWithIds.put(R.id.adview, 4);
    viewsWithIds.put(R.id.usage_time, 5);
    viewsWithIds.put(R.id.exit, 6);
    viewsWithIds.put(R.id.cancel, 7);
  }

  public ExitSheetBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 8, includedLayouts, viewsWithIds));
  }

  private ExitSheetBinding(View view, Object[] bindings) {
    // adview becomes adContainer, cancel becomes cancelButton and exit becomes exitButton.
    super(null, view, (FrameLayout)bindings[4], (TextView)bindings[7], (TextView)bindings[6]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    this.adBanner = (RelativeContainerBinding)bindings[2];
    // mContainingBinding is set only when the include was found.
    if (this.adBanner != null)
      this.adBanner.mContainingBinding = this;
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // The include is executed every time this binding is, after this binding's flag has been
    // cleared.
    this.adBanner.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    }
    // Pending if this binding or the include has work.
    return this.adBanner.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // The include is invalidated before this binding requests its rebind.
    this.adBanner.invalidateAll();
    requestRebind();
  }
}
