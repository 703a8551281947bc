/*
 * Abstract holder for a usage statistics screen's views: a bar chart, a tab layout, date
 * navigation, a search bar, the app list and empty-state views, plus ad and loading layouts. A
 * subclass maps the layout and passes twenty views to the constructor, which stores each one in a
 * final field in the order given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class StatsBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * BarChart comes from the MPAndroidChart library. The field only holds the view; no chart data
     * is attached here.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart usageChart;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.LinearLayout dateChangeLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.LinearLayout loaderLayout;
    @NonNull
    public final android.widget.TextView mostUsedText;
    @NonNull
    public final android.widget.ImageView nextButton;
    /**
     * noListText and noDataImage are fields separate from appsList, and this class does not decide
     * which of them is shown.
     */
    @NonNull
    public final android.widget.TextView noListText;
    @NonNull
    public final android.widget.ImageView noDataImage;
    @NonNull
    public final android.widget.ImageView previousButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appsList;
    @NonNull
    public final android.widget.ImageView searchButton;
    /**
     * This is the framework android.widget.SearchView, not the AndroidX one, so callers must use
     * that class's listener types.
     */
    @NonNull
    public final android.widget.SearchView searchView;
    @NonNull
    public final android.widget.RelativeLayout searchLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalUsageText;

    /**
     * Twenty view parameters follow the binding component and the root. Each is assigned by
     * position, so swapping two of the same type, such as two of the many ImageViews or TextViews,
     * would still compile but bind the wrong view.
     */
    public StatsBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout adContainer, android.widget.ImageView backButton, com.github.mikephil.charting.charts.BarChart usageChart, android.widget.ImageView closeButton, android.widget.LinearLayout dateChangeLayout, android.widget.TextView dateText, android.widget.LinearLayout loaderLayout, android.widget.TextView mostUsedText, android.widget.ImageView nextButton, android.widget.TextView noListText, android.widget.ImageView noDataImage, android.widget.ImageView previousButton, androidx.recyclerview.widget.RecyclerView appsList, android.widget.ImageView searchButton, android.widget.SearchView searchView, android.widget.RelativeLayout searchLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView titleText, android.widget.TextView totalUsageText) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.usageChart = usageChart;
        this.closeButton = closeButton;
        this.dateChangeLayout = dateChangeLayout;
        this.dateText = dateText;
        this.loaderLayout = loaderLayout;
        this.mostUsedText = mostUsedText;
        this.nextButton = nextButton;
        this.noListText = noListText;
        this.noDataImage = noDataImage;
        this.previousButton = previousButton;
        this.appsList = appsList;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.searchLayout = searchLayout;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.totalUsageText = totalUsageText;
    }
}
