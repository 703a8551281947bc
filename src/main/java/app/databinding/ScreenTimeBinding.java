/*
 * Declares the screen-time stats screen's typed view fields, each final and assigned exactly once
 * in the constructor from views a subclass supplies. showAllText sits between shimmerLayout and
 * tabLayout in both the field list and the parameter list. Passing 0 as the local field count
 * means the base class tracks no observable data for this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the same views as NotificationScreenBinding plus showAllText.
 */
public abstract class ScreenTimeBinding extends ViewDataBinding {

    public final FrameLayout adViewContainer;
    public final ImageView backButton;
    public final BarChart barChart;
    public final ImageView closeButton;
    public final LinearLayout dateChangeLayout;
    public final TextView dateText;
    public final LinearLayout loaderLayout;
    public final TextView mostUsedText;
    public final ImageView nextButton;
    public final TextView noListText;
    public final ImageView noDataImage;
    public final ImageView previousButton;
    public final RecyclerView appsRecyclerView;
    public final ImageView searchButton;
    public final SearchView searchView;
    public final RelativeLayout searchLayout;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * showAllText is a TextView, like titleText and totalUsageText after it, so only order, not
     * type, checks that it is passed in the right position.
     */
    public final TextView showAllText;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView totalUsageText;

    /**
     * titleText comes after tabLayout here, as in NotificationScreenBinding, but showAllText comes
     * before it. Code written against one order passes the wrong views to the other.
     */
    public ScreenTimeBinding(Object component, View view, FrameLayout adViewContainer, ImageView backButton, BarChart barChart, ImageView closeButton, LinearLayout dateChangeLayout, TextView dateText, LinearLayout loaderLayout, TextView mostUsedText, ImageView nextButton, TextView noListText, ImageView noDataImage, ImageView previousButton, RecyclerView appsRecyclerView, ImageView searchButton, SearchView searchView, RelativeLayout searchLayout, ShimmerFrameLayout shimmerLayout, TextView showAllText, TabLayout tabLayout, TextView titleText, TextView totalUsageText) {
        // The component argument is handed to ViewDataBinding unchanged. The Impl classes in this
        // package pass null for it.
        super(component, view, 0);
        this.adViewContainer = adViewContainer;
        this.backButton = backButton;
        this.barChart = barChart;
        this.closeButton = closeButton;
        this.dateChangeLayout = dateChangeLayout;
        this.dateText = dateText;
        this.loaderLayout = loaderLayout;
        this.mostUsedText = mostUsedText;
        this.nextButton = nextButton;
        this.noListText = noListText;
        this.noDataImage = noDataImage;
        this.previousButton = previousButton;
        this.appsRecyclerView = appsRecyclerView;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        // Assignment order does not matter here, since each final field is set exactly once. Only
        // the parameter order binds callers.
        this.tabLayout = tabLayout;
        this.showAllText = showAllText;
        this.titleText = titleText;
        this.totalUsageText = totalUsageText;
    }

}
