/*
 * Binds the language layout. A 20-slot array from mapBindings feeds the LanguageBaseBinding
 * constructor, and slot 2 holds the binding of the included ads_shimmar layout, kept as an
 * AdNativeBaseBinding. invalidateAll, hasPendingBindings and executeBindings update the local
 * dirty flag under the lock and then delegate to the included binding, as the other screen
 * bindings do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class LanguageBinding extends LanguageBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // included layouts
    static {
        // 20 is the highest index, 19, plus one. mapBindings receives the same count.
        sIncludes = new IncludedLayouts(20);
        // Here slot 2 is the ads_shimmar include rather than the banner, so its binding type
        // differs and the constructor casts it to AdNativeBaseBinding.
        sIncludes.setIncludes(new int[]{2},
                new int[]{R.layout.ads_shimmar},
                new String[]{"ads_shimmar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.appname, 5);
        sViewsWithIds.put(R.id.done, 6);
        // Radio ids are numbered 7 to 16 in table order, which is not the order the constructor
        // passes them. For example, rd_chine sits in slot 11 but is the first radio argument.
        sViewsWithIds.put(R.id.rd_eng, 7);
        sViewsWithIds.put(R.id.rd_french, 8);
        sViewsWithIds.put(R.id.rd_ger, 9);
        sViewsWithIds.put(R.id.rd_hind, 10);
        sViewsWithIds.put(R.id.rd_chine, 11);
        sViewsWithIds.put(R.id.rd_indo, 12);
        sViewsWithIds.put(R.id.rd_portu, 13);
        sViewsWithIds.put(R.id.spanish, 14);
        sViewsWithIds.put(R.id.rd_itali, 15);
        sViewsWithIds.put(R.id.rd_spenish, 16);
        sViewsWithIds.put(R.id.shimmarlay, 17);
        sViewsWithIds.put(R.id.adview, 18);
        sViewsWithIds.put(R.id.loader, 19);
    }

    public final AdNativeBaseBinding adBannerBinding;
    // dirty flag
    public long mDirtyFlags = -1L;

    public LanguageBinding(@NonNull View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 20, sIncludes, sViewsWithIds));
    }

    private LanguageBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Each radio argument is fetched by slot: 11 Chinese, 7 English, 8 French, 9 German, 10
        // Hindi, 12 Indonesian, 15 Italian, 13 Portuguese and 16 Spanish, matching the parameter
        // order of the base constructor.
        super(null, root,
                ((android.widget.FrameLayout) bindings[18]),
                ((android.widget.ImageView) bindings[4]),
                ((android.widget.TextView) bindings[6]),
                ((android.widget.LinearLayout) bindings[19]),
                ((android.widget.RadioButton) bindings[11]),
                ((android.widget.RadioButton) bindings[7]),
                ((android.widget.RadioButton) bindings[8]),
                ((android.widget.RadioButton) bindings[9]),
                ((android.widget.RadioButton) bindings[10]),
                ((android.widget.RadioButton) bindings[12]),
                ((android.widget.RadioButton) bindings[15]),
                ((android.widget.RadioButton) bindings[13]),
                ((android.widget.RadioButton) bindings[16]),
                ((com.facebook.shimmer.ShimmerFrameLayout) bindings[17]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // The cast throws a ClassCastException if slot 2 holds a different binding type. A null
        // slot passes the cast and leaves the back reference unset.
        this.adBannerBinding = (AdNativeBaseBinding) bindings[2];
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
        // Pending work in the included ad binding also counts, so a clean local flag alone does
        // not make this return false.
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
