/*
 * Binds the rating layout from a 13-slot array filled by mapBindings. The constructor passes eight
 * mapped views to RatingBaseBinding and keeps slot 2, the included ads_shimmar_banner, as a
 * RelativeContainerBinding linked back to this binding. The dirty-flag overrides cover this
 * binding and forward to the banner binding, so one rebind refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class RatingBinding extends RatingBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // included layouts
    static {
        // 13 is the highest index, 12, plus one. It must equal the size passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        // Slot 2 is set aside for the banner include, while slots 3 to 12 are assigned by id in
        // the table below.
        sIncludes.setIncludes(new int[]{2},
                new int[]{R.layout.ads_shimmar_banner},
                new String[]{"ads_shimmar_banner"});
        sViewsWithIds = new SparseIntArray();
        // The stars take consecutive slots 6 to 10, so star_1 maps to bindings[6] and star_5 maps
        // to bindings[10].
        sViewsWithIds.put(R.id.shimmarlay, 3);
        sViewsWithIds.put(R.id.adview, 4);
        sViewsWithIds.put(R.id.usage_time, 5);
        sViewsWithIds.put(R.id.star_1, 6);
        sViewsWithIds.put(R.id.star_2, 7);
        sViewsWithIds.put(R.id.star_3, 8);
        sViewsWithIds.put(R.id.star_4, 9);
        sViewsWithIds.put(R.id.star_5, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.maybelater, 12);
    }

    public final RelativeContainerBinding adBannerBinding;
    // dirty flag
    public long mDirtyFlags = -1L;

    public RatingBinding(@NonNull View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, sIncludes, sViewsWithIds));
    }

    private RatingBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order: adview (slot 4) comes first, maybelater
        // (slot 12) comes before the stars, and submit (slot 11) comes last.
        super(null, root,
                ((android.widget.FrameLayout) bindings[4]),
                ((android.widget.TextView) bindings[12]),
                ((android.widget.ImageView) bindings[6]),
                ((android.widget.ImageView) bindings[7]),
                ((android.widget.ImageView) bindings[8]),
                ((android.widget.ImageView) bindings[9]),
                ((android.widget.ImageView) bindings[10]),
                ((android.widget.TextView) bindings[11]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.adBannerBinding = (RelativeContainerBinding) bindings[2];
        if (this.adBannerBinding != null) {
            // the included ad binding refers back to this binding
            this.adBannerBinding.mContainingBinding = this;
        }
        // Tagging the root with this binding lets data binding retrieve it later from the view.
        root.setTag(R.id.dataBinding, this);
        // Called after adBannerBinding is assigned, because invalidateAll uses it.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, marks the banner binding dirty too, then asks for a
     * rebind. requestRebind schedules executeBindings rather than running it at once.
     */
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
            // The initial -1 counts as dirty until invalidateAll or executeBindings runs.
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
