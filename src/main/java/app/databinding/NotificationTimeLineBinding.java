/*
 * Maps a timeline layout's views into an 11-slot array once, at construction. It passes the typed
 * views to the UsageBaseBinding constructor and links the included banner binding back to this
 * one. The three overridden methods share one flags word guarded by this object's monitor.
 * invalidateAll sets the flags, invalidates the banner and requests a rebind. hasPendingBindings
 * checks its own flags and then the banner's. executeBindings clears the flags and runs the
 * banner's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

/**
 * Binding for the timeline layout. The slots in sIdToIndex must match the indexes cast in the
 * private constructor.
 */
public final class NotificationTimeLineBinding extends UsageBaseBinding {

    /**
     * Built once in the static block and shared by every instance; it tells mapBindings that slot
     * 2 holds a binding object rather than a view.
     */
    public static final IncludedLayouts includes;
    /**
     * Read by mapBindings to place each view it finds by id into its slot; the casts in the
     * private constructor rely on these numbers.
     */
    public static final SparseIntArray sIdToIndex;

    static {
        // 11 slots. Slot 0 is the root, 1 a LinearLayout and 2 the included ads_shimmar_banner
        // layout. Slots 3 to 10 are mapped below.
        includes = new IncludedLayouts(11);
        String[] layoutNames = new String[]{"ads_shimmar_banner"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.ads_shimmar_banner};
        includes.setIncludes(indexes, layoutIds, layoutNames);
        sIdToIndex = new SparseIntArray();
        sIdToIndex.put(R.id.topBar, 3);
        sIdToIndex.put(R.id.back, 4);
        sIdToIndex.put(R.id.appname, 5);
        sIdToIndex.put(R.id.date, 6);
        sIdToIndex.put(R.id.timeline_recyclerview, 7);
        sIdToIndex.put(R.id.shimmarlay, 8);
        sIdToIndex.put(R.id.adview, 9);
        sIdToIndex.put(R.id.loader, 10);
    }

    /**
     * Starts at -1, so every bit is set; the constructor's invalidateAll then sets it to 1.
     * hasPendingBindings only tests for non-zero, so both values mean pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Holds slot 2's binding object, not a view, and is linked back to this binding through
     * mContainingBinding.
     */
    public final RelativeContainerBinding adsBannerBinding;

    public NotificationTimeLineBinding(View view) {
        // Maps the layout's views once and hands them to the main constructor.
        this(view, ViewDataBinding.mapBindings(view, 11, includes, sIdToIndex));
    }

    private NotificationTimeLineBinding(View view, Object[] bindings) {
        // Positional arguments: adview (slot 9), appname (5), back (4), date (6), loader (10),
        // shimmarlay (8), timeline_recyclerview (7).
        super(null, view, (FrameLayout) bindings[9], (TextView) bindings[5], (ImageView) bindings[4],
                (TextView) bindings[6], (LinearLayout) bindings[10], (ShimmerFrameLayout) bindings[8],
                (RecyclerView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Assigned before invalidateAll() runs, because invalidateAll() calls into this include.
        this.adsBannerBinding = (RelativeContainerBinding) bindings[2];
        // mapBindings leaves slot 2 null when the include is not found, so the back-link is set
        // only when the binding is present.
        if (adsBannerBinding != null) {
            adsBannerBinding.mContainingBinding = this;
        }

        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the views and adsBannerBinding are already set when the banner is
        // invalidated and the first rebind is requested.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writes to dirtyFlags happen under this lock. The include and requestRebind() are called
        // outside it.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // The banner is invalidated before requestRebind, so the rebind that follows has pending
        // work for it.
        adsBannerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock is released before the include is asked, so both are never held together here.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }

        // Reached only when this binding's own flags are zero.
        if (adsBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables are bound here, so clearing the flags is all this binding does on a
            // rebind.
            this.dirtyFlags = 0L;
        }

        // executeBindingsInternal returns early when the banner has nothing pending.
        adsBannerBinding.executeBindingsInternal();
    }

}
