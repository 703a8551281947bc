/*
 * Connects the notification stats layout to NotificationScreenBinding. The static tables assign 27
 * slots, mapBindings fills them from the view tree, and the private constructor casts them into
 * the base class's view fields and links the ads_shimmar include in slot 2. The tables match the
 * app-launch binding's except that slot 21 is rv_notification. dirtyFlags is a single pending-bind
 * flag with no variables behind it. invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reports it, and each then calls the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class NotificationScreenBindingImpl extends NotificationScreenBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray sIdToIndex;
    static {
        // 27 is also the slot count passed to mapBindings. The single include goes in slot 2, and
        // its slot, layout id and name are read from the same position of the three arrays.
        includes = new IncludedLayouts(27);
        String[] layoutNames = new String[]{"ads_shimmar"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.ads_shimmar};
        includes.setIncludes(indexes, layoutIds, layoutNames);
        sIdToIndex = new SparseIntArray();
        sIdToIndex.put(R.id.toolbar, 3);
        sIdToIndex.put(R.id.title, 4);
        sIdToIndex.put(R.id.search, 5);
        sIdToIndex.put(R.id.searchLay, 6);
        sIdToIndex.put(R.id.search_bar, 7);
        sIdToIndex.put(R.id.back, 8);
        sIdToIndex.put(R.id.close, 9);
        sIdToIndex.put(R.id.tab_lay, 10);
        sIdToIndex.put(R.id.date_change_and_chart_ll_st, 11);
        sIdToIndex.put(R.id.appbar_bottom_st, 12);
        sIdToIndex.put(R.id.pre, 13);
        sIdToIndex.put(R.id.datetext_st, 14);
        sIdToIndex.put(R.id.next, 15);
        sIdToIndex.put(R.id.bar_chart_st, 16);
        sIdToIndex.put(R.id.total_usage_data, 17);
        sIdToIndex.put(R.id.shimmarlay, 18);
        sIdToIndex.put(R.id.adview, 19);
        sIdToIndex.put(R.id.most_used_tv_st, 20);
        // Slot 21 is the notifications list, cast to RecyclerView and passed as appsRecyclerView.
        sIdToIndex.put(R.id.rv_notification, 21);
        sIdToIndex.put(R.id.no_list, 22);
        sIdToIndex.put(R.id.show_rest_of_the_apps, 23);
        sIdToIndex.put(R.id.show_all_text, 24);
        sIdToIndex.put(R.id.loader, 25);
        sIdToIndex.put(R.id.nodata, 26);
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    public final AdNativeBaseBinding adsBinding;

    public NotificationScreenBindingImpl(View view) {
        // Maps the layout's views once and hands them to the main constructor.
        this(view, ViewDataBinding.mapBindings(view, 27, includes, sIdToIndex));
    }

    private NotificationScreenBindingImpl(View view, Object[] bindings) {
        // Arguments follow NotificationScreenBinding's parameter order, not slot order. For example,
        // adview (19), back (8), bar_chart_st (16). Same-typed views swapped here still compile.
        super(null, view, (FrameLayout) bindings[19], (ImageView) bindings[8], (BarChart) bindings[16],
                (ImageView) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[14],
                (LinearLayout) bindings[25], (TextView) bindings[20], (ImageView) bindings[15],
                (TextView) bindings[22], (ImageView) bindings[26], (ImageView) bindings[13],
                (RecyclerView) bindings[21], (ImageView) bindings[5], (SearchView) bindings[7],
                (RelativeLayout) bindings[6], (ShimmerFrameLayout) bindings[18], (TabLayout) bindings[10],
                (TextView) bindings[4], (TextView) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // invalidateAll() below calls into this include, so the field is assigned first.
        this.adsBinding = (AdNativeBaseBinding) bindings[2];
        if (adsBinding != null) {
            adsBinding.mContainingBinding = this;
        }

        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // inflated view can find its binding.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // dirtyFlags changes only under this lock. The include and requestRebind() run after the lock
        // is released.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        adsBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while this binding's own flag is non-zero. Otherwise it defers to the
        // include, so a bind pending in the ad layout also counts.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }

        if (adsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag first. With no variables, the only remaining work is running the
        // include's bindings, which happens after the lock is released.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        adsBinding.executeBindingsInternal();
    }

}
