/*
 * Binds the sync screen layout. A nine-slot mapping yields the button, ad frame, animation and
 * shimmer for LottieShimmerBinding, plus the included banner binding kept in adBanner. The dirty
 * flag is guarded by the instance lock, and each of executeBindings, hasPendingBindings and
 * invalidateAll also acts on adBanner, so the banner's state follows this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class ShimmerSyncBinding extends LottieShimmerBinding {
  public static final IncludedLayouts includedLayouts;

  /**
   * Ids map to slots 3 through 8 of the nine.
   */
  public static final SparseIntArray viewsWithIds;

  public final RelativeContainerBinding adBanner;

  public long dirtyFlags;

  static {
    // Nine slots: the root, a tagged LinearLayout, the banner include at 2, and six id views.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(new int[] { 2 }, new int[] { R.layout.ads_shimmar_banner }, new String[] { "ads_shimmar_banner" });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.text, 3);
    viewsWithIds.put(R.id.img, 4);
    viewsWithIds.put(R.id.progress, 5);
    viewsWithIds.put(R.id.sync, 6);
    viewsWithIds.put(R.id.shimmarlay, 7);
    viewsWithIds.put(R.id.adview, 8);
  }

  public ShimmerSyncBinding(View view) {
    this(view, ViewDataBinding.mapBindings(view, 9, includedLayouts, viewsWithIds));
  }

  private ShimmerSyncBinding(View view, Object[] bindings) {
    // sync becomes syncButton, progress the animation, shimmarlay the shimmer and adview
    // adContainer.
    super(view, (Button)bindings[6], (FrameLayout)bindings[8], (LottieAnimationView)bindings[5], (ShimmerFrameLayout)bindings[7], null);
    // All ones until invalidateAll sets it to 1 at the end of construction.
    this.dirtyFlags = -1L;
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    // The cast requires the include at slot 2 to have produced a RelativeContainerBinding.
    this.adBanner = (RelativeContainerBinding)bindings[2];
    // mContainingBinding is set only when the include was found.
    if (this.adBanner != null)
      this.adBanner.mContainingBinding = this;
    view.setTag(R.id.dataBinding, this);
    // The last step, so that adBanner, which invalidateAll forwards to, is already set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    // Runs outside the lock after the flag is cleared. For example, a pending banner binding is
    // flushed here even when this binding had nothing of its own.
    this.adBanner.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    }
    // Reached only when this binding is clean, so a dirty banner on its own still reports pending
    // work.
    return this.adBanner.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    this.adBanner.invalidateAll();
    requestRebind();
  }
}
