/*
 * Binds the main dashboard layout, whose bottom bar holds four groups of layout, image and text
 * views plus an ad area. mapBindings fills a 23-slot array from the view tree using sViewsWithIds
 * and the include table. The private constructor casts chosen slots into the DashboardBaseBinding
 * constructor and keeps slot 2 as the included ad banner binding. The three overrides share
 * mDirtyFlags under the binding's lock and forward each call to the banner binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class HomeBinding extends DashboardBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // included layouts
    static {
        // 23 is the slot count: the highest index in sViewsWithIds is 22, plus one. It must equal
        // the size passed to mapBindings below.
        sIncludes = new IncludedLayouts(23);
        // Registers slot 2 as the ads_shimmar_banner include, so mapBindings stores that layout's
        // binding object in slot 2 rather than a view.
        sIncludes.setIncludes(new int[]{2},
                new int[]{R.layout.ads_shimmar_banner},
                new String[]{"ads_shimmar_banner"});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 22 each take one view id. Slots 0 and 1 have no entry here; the constructor
        // reads them as the root ConstraintLayout and a LinearLayout and clears their tags.
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
        sViewsWithIds.put(R.id.bootmLay, 5);
        sViewsWithIds.put(R.id.screen_lay, 6);
        sViewsWithIds.put(R.id.screen_img, 7);
        sViewsWithIds.put(R.id.screen_txt, 8);
        sViewsWithIds.put(R.id.launch_lay, 9);
        sViewsWithIds.put(R.id.launch_img, 10);
        sViewsWithIds.put(R.id.launch_txt, 11);
        sViewsWithIds.put(R.id.noti_lay, 12);
        sViewsWithIds.put(R.id.noti_img, 13);
        sViewsWithIds.put(R.id.noti_txt, 14);
        sViewsWithIds.put(R.id.setting_lay, 15);
        sViewsWithIds.put(R.id.setting_img, 16);
        sViewsWithIds.put(R.id.setting_txt, 17);
        sViewsWithIds.put(R.id.shimmarlay, 18);
        sViewsWithIds.put(R.id.adview, 19);
        sViewsWithIds.put(R.id.loader, 20);
        sViewsWithIds.put(R.id.coordinatorLayout_main, 21);
        sViewsWithIds.put(R.id.loaderLay, 22);
    }

    public final RelativeContainerBinding adBannerBinding;
    // dirty flag
    public long mDirtyFlags = -1L;

    public HomeBinding(@NonNull View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 23, sIncludes, sViewsWithIds));
    }

    private HomeBinding(@NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example,
        // bindings[19] (adview) comes first and bindings[22] (loaderLay) is cast to
        // RelativeLayout, so a change to either order must be matched on both sides.
        super(null, root,
                ((android.widget.FrameLayout) bindings[19]),
                ((android.widget.FrameLayout) bindings[21]),
                ((android.widget.FrameLayout) bindings[3]),
                ((android.widget.ImageView) bindings[10]),
                ((android.widget.LinearLayout) bindings[9]),
                ((android.widget.TextView) bindings[11]), ((android.widget.LinearLayout) bindings[20]),
                ((android.widget.RelativeLayout) bindings[22]),
                ((android.widget.ImageView) bindings[13]),
                ((android.widget.LinearLayout) bindings[12]),
                ((android.widget.TextView) bindings[14]),
                ((android.widget.ImageView) bindings[7]),
                ((android.widget.LinearLayout) bindings[6]),
                ((android.widget.TextView) bindings[8]),
                ((android.widget.ImageView) bindings[16]),
                ((android.widget.LinearLayout) bindings[15]),
                ((android.widget.TextView) bindings[17]),
                ((ShimmerFrameLayout) bindings[18]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.adBannerBinding = (RelativeContainerBinding) bindings[2];
        if (this.adBannerBinding != null) {
            // the included ad binding refers back to this binding
            this.adBannerBinding.mContainingBinding = this;
        }
        // Stores this binding on the root under R.id.dataBinding so the data binding library can
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs last because invalidateAll reaches adBannerBinding, which is assigned above.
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

    /**
     * Returns true if this binding's flag is nonzero or the banner binding reports pending work.
     * It returns false only when both are clean.
     */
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

    /**
     * Clears the flag under the lock, then lets the banner binding run its own bindings. Nothing
     * else is bound at this level.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        adBannerBinding.executeBindingsInternal();
    }
}
