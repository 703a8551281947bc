package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base for a statistics screen: a bar chart, tabs, search, an app list and an empty state. The
 * fields are final, so the constructor assigns each one once.
 */
public abstract class StatsBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView menuButton;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart usageChart;
    @NonNull
    public final android.widget.ImageView filterButton;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout summaryLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView prevButton;
    @NonNull
    public final android.widget.ImageView nextButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appsList;
    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.SearchView searchView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView emptyHintText;

    public StatsBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout adContainer, android.widget.ImageView menuButton, com.github.mikephil.charting.charts.BarChart usageChart, android.widget.ImageView filterButton, android.widget.LinearLayout emptyLayout, android.widget.TextView titleText, android.widget.LinearLayout summaryLayout, android.widget.TextView subtitleText, android.widget.ImageView iconView, android.widget.TextView valueText, android.widget.ImageView prevButton, android.widget.ImageView nextButton, androidx.recyclerview.widget.RecyclerView appsList, android.widget.ImageView clearButton, android.widget.SearchView searchView, android.widget.RelativeLayout headerLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView emptyText, android.widget.TextView emptyHintText) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.menuButton = menuButton;
        this.usageChart = usageChart;
        this.filterButton = filterButton;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.summaryLayout = summaryLayout;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.appsList = appsList;
        this.clearButton = clearButton;
        this.searchView = searchView;
        this.headerLayout = headerLayout;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.emptyHintText = emptyHintText;
    }
}
