/*
 * Binds the app-list layout. A static table maps view ids to slots, and mapBindings fills a
 * 10-slot array from the view tree. The private constructor hands chosen slots to
 * AppListBaseBinding and keeps slot 2 as the included ad banner binding. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirty flag and then forward to
 * the banner binding, so the banner is invalidated, checked and bound along with this screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class AppListBinding extends AppListBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // included layouts
    static {
        // 10 is the highest index, 9, plus one. mapBindings receives the same count.
        sIncludes = new IncludedLayouts(10);
        // Slot 2 is reserved for the included banner layout, so mapBindings stores that layout's
        // binding object there instead of a plain view.
        sIncludes.setIncludes(new int[]{2},
                new int[]{R.layout.ads_shimmar_banner},
                new String[]{"ads_shimmar_banner"});
        sViewsWithIds = new SparseIntArray();
        // Each put links a layout id to its slot. For example, the RecyclerView with id rvApps
        // lands in slot 6, which the constructor passes as appsList.
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.appname, 5);
        sViewsWithIds.put(R.id.rvApps, 6);
        sViewsWithIds.put(R.id.shimmarlay, 7);
        sViewsWithIds.put(R.id.adview, 8);
        sViewsWithIds.put(R.id.loader, 9);
    }

    public final RelativeContainerBinding adBannerBinding;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AppListBinding(@NonNull View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 10, sIncludes, sViewsWithIds));
    }

    private AppListBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Slots are chosen by id, not by position: 8 is adview, 4 is back, 9 is loader, 6 is
        // rvApps and 7 is shimmarlay, matching the base constructor's parameter order.
        super(root,
                ((android.widget.FrameLayout) bindings[8]),
                ((android.widget.ImageView) bindings[4]),
                ((android.widget.LinearLayout) bindings[9]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[6]),
                ((com.facebook.shimmer.ShimmerFrameLayout) bindings[7]),
                null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.adBannerBinding = (RelativeContainerBinding) bindings[2];
        if (this.adBannerBinding != null) {
            // the included ad binding refers back to this binding
            this.adBannerBinding.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        // Runs after adBannerBinding is set, because invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        adBannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        adBannerBinding.executeBindingsInternal();
    }
}
