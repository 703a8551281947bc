/*
 * Binds the permission layout to PermissionBinding using 8 slots. mapBindings fills them, the
 * private constructor casts slots 4 to 7 into the base fields, and the ads_shimmar_banner include
 * in slot 2 is linked as a RelativeContainerBinding. dirtyFlags is one pending-bind flag:
 * invalidateAll() sets it to 1 and executeBindings() clears it, and each also calls the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class PermissionBindingImpl extends PermissionBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray sIdToIndex;
    static {
        // Eight slots: 0 is the ConstraintLayout root, 1 is a LinearLayout, 2 is the banner
        // include, and 3 to 7 come from the id table below.
        includes = new IncludedLayouts(8);
        String[] layoutNames = new String[]{"ads_shimmar_banner"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.ads_shimmar_banner};
        includes.setIncludes(indexes, layoutIds, layoutNames);
        sIdToIndex = new SparseIntArray();
        // Slot 3 (text) is looked up but never stored in a field. Removing the id would leave the slot
        // null.
        sIdToIndex.put(R.id.text, 3);
        sIdToIndex.put(R.id.get_permit, 4);
        sIdToIndex.put(R.id.cancel, 5);
        sIdToIndex.put(R.id.shimmarlay, 6);
        sIdToIndex.put(R.id.adview, 7);
    }

    /**
     * Starts at -1, is set to 1 by the constructor's invalidateAll() and to 0 by
     * executeBindings(). Any non-zero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public final RelativeContainerBinding adsBannerBinding;

    public PermissionBindingImpl(View view) {
        // Maps the layout's views once and hands them to the main constructor.
        this(view, ViewDataBinding.mapBindings(view, 8, includes, sIdToIndex));
    }

    private PermissionBindingImpl(View view, Object[] bindings) {
        // The base order differs from slot order. adview (7) comes first, then cancel (5) before
        // get_permit (4). Both of those are TextViews, so swapping them would still compile.
        super(null, view, (FrameLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[4],
                (ShimmerFrameLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Set before invalidateAll(), which calls into this include.
        this.adsBannerBinding = (RelativeContainerBinding) bindings[2];
        if (adsBannerBinding != null) {
            adsBannerBinding.mContainingBinding = this;
        }

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        adsBannerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }

        if (adsBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        adsBannerBinding.executeBindingsInternal();
    }

}
