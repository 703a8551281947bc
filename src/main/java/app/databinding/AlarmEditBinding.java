/*
 * Binds the alarm editing layout by mapping the inflated hierarchy into a 23-slot array, handing
 * the typed views to AlarmEditBaseBinding and keeping the included banner binding as a child. A
 * single dirty flag, guarded by the instance lock, drives the cycle: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. Each of the three overrides also acts on the
 * child, so the parent and the banner stay in step. No variables are bound, so a rebind only
 * resets state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;
import com.shawnlin.numberpicker.NumberPicker;

import app.binding.IncludedLayouts;

public final class AlarmEditBinding extends AlarmEditBaseBinding {
  public static final IncludedLayouts includedLayouts;

  /**
   * Maps layout ids to slots 3 through 22 of the binding array. Slots 0 and 1 hold the root and a
   * tagged LinearLayout, and slot 2 holds the include.
   */
  public static final SparseIntArray viewsWithIds;

  public final RelativeContainerBinding adBanner;

  /**
   * Bit 0 marks a pending rebind: all ones during construction, 1 after invalidateAll, and 0 after
   * executeBindings.
   */
  public long dirtyFlags;

  static {
    // 23 must match the slot count handed to mapBindings, one past the highest index, 22, used in
    // the id table.
    includedLayouts = new IncludedLayouts(23);
    includedLayouts.setIncludes(new int[] { 2 }, new int[] { R.layout.ads_shimmar_banner }, new String[] { "ads_shimmar_banner" });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 3);
    viewsWithIds.put(R.id.back, 4);
    viewsWithIds.put(R.id.app_name, 5);
    viewsWithIds.put(R.id.bottomLay, 6);
    viewsWithIds.put(R.id.switchText, 7);
    viewsWithIds.put(R.id.switchAlert, 8);
    viewsWithIds.put(R.id.hour_picker, 9);
    viewsWithIds.put(R.id.minute_picker, 10);
    viewsWithIds.put(R.id.chksunday, 11);
    viewsWithIds.put(R.id.chkmonday, 12);
    viewsWithIds.put(R.id.chktuesday, 13);
    viewsWithIds.put(R.id.chkwednesday, 14);
    viewsWithIds.put(R.id.chkthursday, 15);
    viewsWithIds.put(R.id.chkfriday, 16);
    viewsWithIds.put(R.id.chksaturday, 17);
    viewsWithIds.put(R.id.delete, 18);
    viewsWithIds.put(R.id.save, 19);
    viewsWithIds.put(R.id.shimmarlay, 20);
    viewsWithIds.put(R.id.adview, 21);
    viewsWithIds.put(R.id.loader, 22);
  }

  public AlarmEditBinding(View view) {
    // The mapped array has to exist before super runs, so it is built here and received as a
    // parameter by the private constructor.
    this(view, ViewDataBinding.mapBindings(view, 23, includedLayouts, viewsWithIds));
  }

  private AlarmEditBinding(View view, Object[] bindings) {
    // Checkboxes are passed in alphabetical order of their ids. checkBoxFriday is chkfriday (16),
    // followed by monday, saturday, sunday, thursday, tuesday and wednesday. In addition, delete
    // becomes deleteButton, save becomes saveButton, loader becomes loaderLayout and switchText becomes
    // switchLabel.
    super(null, view, (FrameLayout)bindings[21], (TextView)bindings[5], (ImageView)bindings[4], (CheckBox)bindings[16], (CheckBox)bindings[12], (CheckBox)bindings[17], (CheckBox)bindings[11], (CheckBox)bindings[15], (CheckBox)bindings[13], (CheckBox)bindings[14], (TextView)bindings[18], (NumberPicker)bindings[9], (LinearLayout)bindings[22], (NumberPicker)bindings[10], (TextView)bindings[19], (ShimmerFrameLayout)bindings[20], (Switch)bindings[8], (TextView)bindings[7]);
    // Set to all ones first; invalidateAll at the end of the constructor narrows it to 1.
    this.dirtyFlags = -1L;
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    // Slot 2 holds the child binding for the included banner, or null if the include was absent.
    this.adBanner = (RelativeContainerBinding)bindings[2];
    // mContainingBinding is set only when the include was found.
    if (this.adBanner != null)
      this.adBanner.mContainingBinding = this;
    // Registers this object on the root under the dataBinding id, so a later lookup on this view
    // returns this binding.
    view.setTag(R.id.dataBinding, this);
    // Runs last, after adBanner is assigned, because invalidateAll forwards to the child.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The flag is cleared under the lock, and the child's bindings run after the lock is
      // released, so the child's work never holds this object's monitor.
      this.dirtyFlags = 0L;
    }
    this.adBanner.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    }
    // For example, with dirtyFlags at 1 the result is true without asking the banner; with 0 the
    // result is whatever the banner reports.
    return this.adBanner.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    // The child is invalidated before the rebind request, so the next executeBindings pass finds
    // the banner dirty too.
    this.adBanner.invalidateAll();
    requestRebind();
  }
}
