/*
 * Binds a list screen. An eleven-slot mapping supplies the header texts, back button, recycler,
 * shimmer, loader and ad frame to TimelineBaseBinding, and slot 2 supplies the included banner
 * binding. Unlike the alarm and sync screens, the root at slot 0 is a RelativeLayout. A one-bit
 * dirty flag under the instance lock drives rebinds, and every override forwards to adBanner, so
 * pending work in either binding is reported and flushed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class TimelineScreenBinding extends TimelineBaseBinding {
  public static final IncludedLayouts includedLayouts;

  /**
   * Ids fill slots 3 to 10, with 0 to 2 reserved for the root, the tagged LinearLayout and the
   * include. The highest index, 10, is one below the slot count.
   */
  public static final SparseIntArray viewsWithIds;

  public final RelativeContainerBinding adBanner;

  public long dirtyFlags;

  static {
    // 11 is both the IncludedLayouts size and the count passed to mapBindings; adding a view means
    // raising both.
    includedLayouts = new IncludedLayouts(11);
    includedLayouts.setIncludes(new int[] { 2 }, new int[] { R.layout.ads_shimmar_banner }, new String[] { "ads_shimmar_banner" });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.topBar, 3);
    viewsWithIds.put(R.id.back, 4);
    viewsWithIds.put(R.id.appname, 5);
    viewsWithIds.put(R.id.date, 6);
    viewsWithIds.put(R.id.timeline_recyclerview, 7);
    viewsWithIds.put(R.id.shimmarlay, 8);
    viewsWithIds.put(R.id.adview, 9);
    viewsWithIds.put(R.id.loader, 10);
  }

  public TimelineScreenBinding(View view) {
    // Delegates so the mapped array exists before the base constructor runs.
    this(view, ViewDataBinding.mapBindings(view, 11, includedLayouts, viewsWithIds));
  }

  private TimelineScreenBinding(View view, Object[] bindings) {
    // appname becomes title, back becomes backButton, date becomes subtitle, loader becomes
    // loaderLayout and adview becomes adContainer.
    super(null, view, (FrameLayout)bindings[9], (TextView)bindings[5], (ImageView)bindings[4], (TextView)bindings[6], (LinearLayout)bindings[10], (ShimmerFrameLayout)bindings[8], (RecyclerView)bindings[7]);
    // -1 until invalidateAll at the end of the constructor replaces it with 1.
    this.dirtyFlags = -1L;
    ((RelativeLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    // Slot 2 is the banner include, null when the layout lacked it.
    this.adBanner = (RelativeContainerBinding)bindings[2];
    // mContainingBinding is assigned only when the include was found.
    if (this.adBanner != null)
      this.adBanner.mContainingBinding = this;
    // Tagging the root lets a later lookup on this view find this binding.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // The flag is cleared under the lock, and the child's bindings run after the lock is released.
    this.adBanner.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    }
    // For example, dirtyFlags 0 with a dirty banner gives true, and both clean gives false.
    return this.adBanner.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // The child is invalidated first, then one rebind is requested for this binding.
    this.adBanner.invalidateAll();
    requestRebind();
  }
}
