/*
 * Collects a stats screen's views into a 28-slot array and passes 21 of them to ScreenTimeBinding
 * in that class's parameter order. It keeps the included ads_shimmar layout's binding as
 * adsBinding and points that binding back at this one. The include follows this binding through
 * every step: invalidateAll marks both and requests a rebind, and hasPendingBindings is true if
 * either has pending work. executeBindings clears this binding's flags and then runs the include's
 * pending bindings. The flags word is the only shared state, and it is read and written under this
 * object's monitor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

/**
 * Binding for the stats screen layout. The ads_shimmar layout is included at slot 2, and its
 * binding is kept in adsBinding.
 */
public final class ScreenTimeBindingImpl extends ScreenTimeBinding {

	/**
	 * Sized 28, the same slot count the constructor passes.
	 */
	public static final IncludedLayouts INCLUDES = new IncludedLayouts(28);

	/**
	 * The ids at slots 3, 11, 13 and 24 (toolbar, nestedScroll, appbar_bottom_st and
	 * show_rest_of_the_apps) are located but never handed to the base class, so no field keeps
	 * them.
	 */
	public static final SparseIntArray VIEW_ID_MAP;
	static {
		// Slots 0 and 1 are the root ConstraintLayout and a LinearLayout, and slot 2 is the
		// include, so the mapped ids start at 3.
		INCLUDES.setIncludes(new int[] {2}, new int[] {R.layout.ads_shimmar}, new String[] {"ads_shimmar"});
		// Maps each view id to its slot in the bindings array. The highest slot is 27, so the
		// count is 28. A new id needs a new slot and a larger count.
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.toolbar, 3);
		VIEW_ID_MAP.put(R.id.title, 4);
		VIEW_ID_MAP.put(R.id.search, 5);
		VIEW_ID_MAP.put(R.id.searchLay, 6);
		VIEW_ID_MAP.put(R.id.search_bar, 7);
		VIEW_ID_MAP.put(R.id.back, 8);
		VIEW_ID_MAP.put(R.id.close, 9);
		VIEW_ID_MAP.put(R.id.tab_lay, 10);
		VIEW_ID_MAP.put(R.id.nestedScroll, 11);
		VIEW_ID_MAP.put(R.id.date_change_and_chart_ll_st, 12);
		VIEW_ID_MAP.put(R.id.appbar_bottom_st, 13);
		VIEW_ID_MAP.put(R.id.pre, 14);
		VIEW_ID_MAP.put(R.id.datetext_st, 15);
		VIEW_ID_MAP.put(R.id.next, 16);
		VIEW_ID_MAP.put(R.id.bar_chart_st, 17);
		VIEW_ID_MAP.put(R.id.total_usage_data, 18);
		VIEW_ID_MAP.put(R.id.shimmarlay, 19);
		VIEW_ID_MAP.put(R.id.adview, 20);
		VIEW_ID_MAP.put(R.id.most_used_tv_st, 21);
		VIEW_ID_MAP.put(R.id.screentimerecyclerview_st, 22);
		VIEW_ID_MAP.put(R.id.no_list, 23);
		VIEW_ID_MAP.put(R.id.show_rest_of_the_apps, 24);
		VIEW_ID_MAP.put(R.id.show_all_text, 25);
		VIEW_ID_MAP.put(R.id.loader, 26);
		VIEW_ID_MAP.put(R.id.nodata, 27);
	}

	/**
	 * Slot 2's binding object rather than a view, set once in the constructor.
	 */
	public final AdNativeBaseBinding adsBinding;
	/**
	 * Starts at -1 (non-zero), so hasPendingBindings() reports pending changes until
	 * executeBindings() clears it.
	 */
	public long dirtyFlags = -1;

	public ScreenTimeBindingImpl(View root) {
		// Built before super so the views can be handed to the base constructor. Each cast must
		// match the view type at that slot, or construction throws ClassCastException.
		this(root, mapBindings(root, 28, INCLUDES, VIEW_ID_MAP));
	}

	/**
	 * Needs the array from mapBindings. Slots 0 and 1 must be a ConstraintLayout and a
	 * LinearLayout, because their tags are cleared through those casts.
	 */
	private ScreenTimeBindingImpl(View root, Object[] bindings) {
		// The order follows ScreenTimeBinding's parameters, not the slots. For example, the first
		// argument comes from slot 20 (adview), the last from slot 18 (total_usage_data), and the
		// unlabelled ShimmerFrameLayout comes from slot 19 (shimmarlay).
		super(null, root,
				(FrameLayout) bindings[20], // FrameLayout adview,
				(ImageView) bindings[8], // ImageView back,
				(BarChart) bindings[17], // BarChart barChartSt,
				(ImageView) bindings[9], // ImageView close,
				(LinearLayout) bindings[12], // LinearLayout dateChangeAndChartLlSt,
				(TextView) bindings[15], // TextView datetextSt,
				(LinearLayout) bindings[26], // LinearLayout loader,
				(TextView) bindings[21], // TextView mostUsedTvSt,
				(ImageView) bindings[16], // ImageView next,
				(TextView) bindings[23], // TextView noList,
				(ImageView) bindings[27], // ImageView nodata,
				(ImageView) bindings[14], // ImageView pre,
				(RecyclerView) bindings[22], // RecyclerView screentimerecyclerviewSt,
				(ImageView) bindings[5], // ImageView search,
				(SearchView) bindings[7], // SearchView searchBar,
				(RelativeLayout) bindings[6], // RelativeLayout searchLay,
				(ShimmerFrameLayout) bindings[19],
				(TextView) bindings[25], // TextView showAllText,
				(TabLayout) bindings[10], // TabLayout tabLay,
				(TextView) bindings[4], // TextView title,
				(TextView) bindings[18] // TextView totalUsageData
		);
		// Slot 2 holds the include's binding because INCLUDES marks index 2 as ads_shimmar.
		this.adsBinding = (AdNativeBaseBinding) bindings[2];
		// Null when the include was not found; the back-link is then skipped.
		if (this.adsBinding != null) {
			this.adsBinding.mContainingBinding = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[1]).setTag(null);
		// Lets DataBindingUtil.getBinding find this binding from the root view.
		root.setTag(R.id.dataBinding, this);
		// Called last, so the views and adsBinding are set before the include is invalidated and
		// the first rebind is requested.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// Only the flag access is under this lock. The included binding is called after the lock
		// is released.
		synchronized (this) {
			dirtyFlags = 0;
		}
		// executeBindingsInternal returns early when the include has nothing pending.
		this.adsBinding.executeBindingsInternal();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Own flags are checked first. The included binding is asked only when these are zero.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.adsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 1 is enough, because hasPendingBindings only tests for non-zero.
			dirtyFlags = 1;
		}
		// The include is invalidated before requestRebind, so the coming executeBindings finds
		// work for it.
		this.adsBinding.invalidateAll();
		requestRebind();
	}
}
