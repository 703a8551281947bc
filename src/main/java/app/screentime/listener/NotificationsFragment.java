/*
 * Shows per-app notification counts for one day, one hour or one week, with a bar chart of
 * periods, previous and next buttons, search and a native ad slot. onCreateView reads the saved
 * language, inflates the layout and sets up the list adapter, view model and listeners. It then
 * starts UsageLoadTask and calls updateChart for today. updateChart turns period and dayOffset
 * into a start and end time, asks MainViewModel to load "notificationcount" data for that range
 * and observes the result through UsageObserver. updateSummary reads usageList and labels, which
 * must be index-aligned, to set the date text, total count, selectedUsageTime and chart highlight.
 */
package app.screentime.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.AppModel;
import com.calderio.activity.tracker.model.TotalusageData;

import config.AdConfig;
import core.AdManager;
import app.ads.FragmentInterstitialLoader;
import app.ads.NativeAdManager;
import app.alert.adapter.AppListAdapter;
import app.alert.adapter.OnEmptyListener;
import app.alert.adapter.OnIntentClickListener;
import app.alert.adapter.OnTimerClickListener;
import app.chart.ChartSelectListener;
import app.click.UsageLoadTask;
import app.databinding.NotificationScreenBinding;
import prefs.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment serves as its own timer, intent and empty-list listener for AppListAdapter; of
 * these, only notification clicks and empty-state changes do anything.
 */
@SuppressLint("RestrictedApi")
public final class NotificationsFragment extends Fragment implements OnTimerClickListener, OnIntentClickListener, OnEmptyListener {
    /**
     * Set in onCreateView; read through getBinding, which throws before then.
     */
    public NotificationScreenBinding binding;
    /**
     * Set in onAttach; onCreateView, onResume and the summary text all throw if it is still null.
     */
    public Context context;
    public Highlight selectedHighlight;
    public Entry selectedEntry;
    /**
     * Number of browsable days; offset totalDays - 1 is the oldest, and reaching it hides the
     * previous button in updateSummary.
     */
    public int totalDays;
    public MainViewModel viewModel;
    /**
     * Days back from today for the selected period; 0 is today. Both range building and summary
     * indexing depend on it.
     */
    public int dayOffset;
    public int pageNumber = 1;
    /**
     * Holds periodDay, periodHour or periodWeek, compared by equals; any other value makes
     * updateChart build no range.
     */
    public String period = "day";
    /**
     * The hour of day (0 to 23) when the fragment was
     * created. The hour range and the hour highlight use it.
     */
    public int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    public final String logTag = "notificationfrg=====";
    public final String periodDay = "day";
    public final String periodWeek = "week";
    public final String periodHour = "hour";
    public SharedPrefHelper prefs;
    public AppListAdapter usageAdapter;
    /**
     * Shared by all instances; formats millis as "d MMM" week labels and as "EEE, MMMM d" date
     * text.
     */
    public static final AppHelper dateFormatter = new AppHelper(23, 0);
    public PackageManager packageManager;
    /**
     * Created in onCreateView; onNotificationClick throws if a click arrives before that.
     */
    public FragmentInterstitialLoader interstitialAdUtil;
    /**
     * TotalusageData entries, one per chart bar; updateSummary and the week branch of updateChart
     * index into it by label position.
     */
    public List usageList = new ArrayList<>();
    /**
     * "d MMM" labels at the same indexes as usageList, so indexOf on a label gives the matching
     * entry.
     */
    public final ArrayList labels = new ArrayList<>();
    /**
     * Count of the highlighted entry, reset to 0 when there is nothing to show for the period.
     */
    public long selectedUsageTime;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Kept for the fragment's lifetime; onCreateView and onResume require it.
        this.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("screen", "fragment.NotificationsFragment");
    }

    @Override // app.alert.adapter.OnIntentClickListener
    public final void onScreenTimeClick(String packageName, Long startTime, Long endTime) {
    }

    @Override // app.alert.adapter.OnIntentClickListener
    public final void onAppLaunchClick(String packageName, Long startTime, Long endTime) {
    }

    @Override // app.alert.adapter.OnIntentClickListener
    public final void onNotificationClick(String packageName, Long startTime, Long endTime) {
        FragmentInterstitialLoader fragmentInterstitialLoader = this.interstitialAdUtil;
        if (fragmentInterstitialLoader != null) {
            // The launch runs only through the interstitial step, as a LaunchIntentAction carrying
            // the package and the time range.
            fragmentInterstitialLoader.showInterstitial(new LaunchIntentAction(this, packageName, startTime, endTime, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adUtilIntertitial");
            throw null;
        }
    }

    @Override // app.alert.adapter.OnTimerClickListener
    public final void onTimerClick(AppModel appModel) {
    }

    @Override // app.alert.adapter.OnEmptyListener
    public final void onEmptyChanged(boolean isEmpty) {
        // A non-empty list hides the no-data image and shows the ad; an empty one shows the image
        // and hides both the shimmer and the ad.
        if (!isEmpty) {
            getBinding().noDataImage.setVisibility(View.GONE);
            getBinding().adViewContainer.setVisibility(View.VISIBLE);
        } else {
            getBinding().noDataImage.setVisibility(View.VISIBLE);
            getBinding().shimmerLayout.setVisibility(View.GONE);
            getBinding().adViewContainer.setVisibility(View.GONE);
        }
    }

    public final NotificationScreenBinding getBinding() {
        NotificationScreenBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Whole days from d1 to d2; TimeUnit truncates toward zero, so 36 hours gives 1 and a d2
     * before d1 gives a negative count. Any exception, such as a null date, returns 0.
     */
    public final int daysBetween(Date d1, Date d2) {
        try {
            return (int) TimeUnit.DAYS.convert(d2.getTime() - d1.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0;
        }
    }

    /**
     * Throws until onCreateView has created the helper.
     */
    public final SharedPrefHelper getPrefs() {
        SharedPrefHelper sharedPrefHelper = this.prefs;
        if (sharedPrefHelper != null) {
            return sharedPrefHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * Rebuilds the load range for the current period and offset, then re-subscribes to the view
     * model's notification list.
     */
    public final void updateChart() {
        String selected = this.period;
        String day = this.periodDay;
        boolean isDay = Intrinsics.areEqual(selected, day);
        // start and end time of the selected period; left null for an unknown period
        Long[] range = new Long[2];
        if (isDay) {
            // The range runs from 00:00:00.000 through 23:59:59.999 of the day
            // dayOffset days back.
            Calendar dayStart = Calendar.getInstance();
            // The date is moved back first and the clock fields are set afterwards, so the range
            // stays on the offset day: dayOffset 2 on a Wednesday covers Monday.
            dayStart.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            dayStart.set(Calendar.MINUTE, 0);
            dayStart.set(Calendar.SECOND, 0);
            dayStart.set(Calendar.HOUR_OF_DAY, 0);
            dayStart.set(Calendar.MILLISECOND, 0);
            Calendar dayEnd = Calendar.getInstance();
            dayEnd.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            dayEnd.set(Calendar.MINUTE, 59);
            dayEnd.set(Calendar.SECOND, 59);
            dayEnd.set(Calendar.HOUR_OF_DAY, 23);
            dayEnd.set(Calendar.MILLISECOND, 999);
            range[0] = dayStart.getTimeInMillis();
            range[1] = dayEnd.getTimeInMillis();
        } else if (Intrinsics.areEqual(this.period, this.periodHour)) {
            // The range is hour currentHour on the offset day: with currentHour 14 it spans
            // 14:00:00.000 to 14:59:59.999.
            Calendar hourStart = Calendar.getInstance();
            hourStart.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            hourStart.set(Calendar.HOUR_OF_DAY, this.currentHour);
            hourStart.set(Calendar.MINUTE, 0);
            hourStart.set(Calendar.SECOND, 0);
            hourStart.set(Calendar.MILLISECOND, 0);
            Calendar hourEnd = Calendar.getInstance();
            hourEnd.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            hourEnd.set(Calendar.HOUR_OF_DAY, this.currentHour);
            hourEnd.set(Calendar.MINUTE, 59);
            hourEnd.set(Calendar.SECOND, 59);
            hourEnd.set(Calendar.MILLISECOND, 999);
            range[0] = hourStart.getTimeInMillis();
            range[1] = hourEnd.getTimeInMillis();
        } else if (Intrinsics.areEqual(this.period, this.periodWeek)) {
            // Start of the offset day, used only to look up the week label that contains it.
            Calendar offsetDay = Calendar.getInstance();
            offsetDay.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            offsetDay.set(Calendar.MINUTE, 0);
            offsetDay.set(Calendar.SECOND, 0);
            offsetDay.set(Calendar.HOUR_OF_DAY, 0);
            offsetDay.set(Calendar.MILLISECOND, 0);
            // The week holding the offset day is found by its "d MMM" label, so labels and
            // usageList must share that format and order.
            // A label that is not found falls back to entry 0; with no entries nothing is loaded.
            if (this.usageList.isEmpty()) return;
            int index = Math.max(this.labels.indexOf(dateFormatter.formatTime(offsetDay.getTimeInMillis(), "d MMM")), 0);
            long startTime = ((TotalusageData) this.usageList.get(index)).getMStartTime();
            // Starts as the current time, which is kept as the end when the week is the last
            // entry.
            Calendar weekEnd = Calendar.getInstance();
            // a week ends the day before the next week starts; the last week ends now
            if (index != this.usageList.size() - 1) {
                // If the next entry starts at 00:00 on some day, this week ends at 23:59:59.999 on
                // the day before.
                weekEnd.setTimeInMillis(((TotalusageData) this.usageList.get(index + 1)).getMStartTime());
                weekEnd.add(Calendar.DAY_OF_MONTH, -1);
                weekEnd.set(Calendar.MINUTE, 59);
                weekEnd.set(Calendar.SECOND, 59);
                weekEnd.set(Calendar.HOUR_OF_DAY, 23);
                weekEnd.set(Calendar.MILLISECOND, 999);
            }
            range[0] = startTime;
            range[1] = weekEnd.getTimeInMillis();
            Log.d("WEEK>>D", "ST " + this.usageList.size());
        }
        // A load needs both ends; an unknown period leaves them null and skips loadUsage, though
        // the observer below is still attached.
        Long rangeStart = range[0];
        if (rangeStart != null) {
            long startValue = rangeStart.longValue();
            Long rangeEnd = range[1];
            if (rangeEnd != null) {
                long endValue = rangeEnd.longValue();
                MainViewModel mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.loadUsage(startValue, "notificationcount", endValue);
                }
            }
        }
        // With no view model, the subscription is skipped; a view model whose
        // notificationUsageList is unset throws instead.
        MainViewModel mainViewModel = this.viewModel;
        if (mainViewModel != null) {
            LiveData usageLiveData = mainViewModel.notificationUsageList;
            if (usageLiveData != null) {
                // The observer gets the same range array that was used for the load, and replaces
                // the observer of the earlier range.
                usageLiveData.removeObservers(getViewLifecycleOwner());
                usageLiveData.observe(getViewLifecycleOwner(), new UsageObserver(this, range));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notificationUsageList");
                throw null;
            }
        }
    }

    /**
     * Refreshes the header text, selectedUsageTime and chart highlight from usageList and labels
     * for the current period.
     */
    public final void updateSummary() {
        int size = this.usageList.size();
        AppHelper appHelper = dateFormatter;
        String hourPeriod = this.periodHour;
        if (size > 0) {
            boolean isDay = Intrinsics.areEqual(this.period, this.periodDay);
            if (isDay) {
                // totalDays - 1 is the oldest reachable offset, so there is no earlier day to
                // step to.
                if (this.totalDays - 1 == this.dayOffset) {
                    getBinding().previousButton.setVisibility(View.GONE);
                }
                if (this.usageList.isEmpty()) {
                    return;
                }
                // scroll the chart to the week that holds the selected day
                for (int pageEnd = 7; pageEnd <= 700; pageEnd += 7) {
                    // The loop finds the first multiple of 7 at or above dayOffset + 1 and scrolls
                    // that page into view: with 30 entries and dayOffset 9, pageEnd is 14 and the
                    // view moves to x = 15.5. Offsets past 699 leave the chart where it is.
                    if (this.dayOffset + 1 <= pageEnd) {
                        getBinding().barChart.moveViewToX(this.usageList.size() - pageEnd - 0.5F);
                        break;
                    }
                }
                if (this.labels.isEmpty()) {
                    return;
                }
                // The selected day is counted back from the newest entry: with 30 labels,
                // dayOffset 0 gives index 29 and dayOffset 3 gives 26. labels and usageList must
                // have the same length for this to pick the same day in both.
                getBinding().dateText.setText(appHelper.formatTime(((TotalusageData) this.usageList.get((this.labels.size() - this.dayOffset) - 1)).getMStartTime(), "EEE, MMMM d"));
                StringBuilder countText = new StringBuilder();
                // Count text is the entry's usage value, one space, then the localized
                // notification word.
                countText.append(((TotalusageData) this.usageList.get((this.labels.size() - this.dayOffset) - 1)).getMUsageTime());
                countText.append(' ');
                Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                countText.append(context.getResources().getString(R.string.notification));
                getBinding().totalUsageText.setText(countText.toString());
                this.selectedUsageTime = ((TotalusageData) this.usageList.get((this.labels.size() - this.dayOffset) - 1)).getMUsageTime();
                getBinding().barChart.highlightValue(new Highlight((this.labels.size() - this.dayOffset) - 1, 0, 0), false);
                return;
            }
            if (Intrinsics.areEqual(this.period, hourPeriod)) {
                Calendar.getInstance().add(Calendar.DAY_OF_MONTH, -this.dayOffset);
                if (!this.labels.isEmpty()) {
                    // Date text comes from the last entry's start time, not from currentHour.
                    getBinding().dateText.setText(appHelper.formatTime(((TotalusageData) this.usageList.get(this.labels.size() - 1)).getMStartTime(), "EEE, MMMM d"));
                }
                StringBuilder countText = new StringBuilder();
                // Entries are indexed by hour of day, so usageList needs at least currentHour + 1
                // entries; the bar at currentHour is both read and highlighted.
                countText.append(((TotalusageData) this.usageList.get(this.currentHour)).getMUsageTime());
                countText.append(' ');
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                countText.append(context2.getResources().getString(R.string.notification));
                getBinding().totalUsageText.setText(countText.toString());
                this.selectedUsageTime = ((TotalusageData) this.usageList.get(this.currentHour)).getMUsageTime();
                getBinding().barChart.highlightValue(new Highlight(this.currentHour, 0, 0), false);
                return;
            }
            if (!Intrinsics.areEqual(this.period, this.periodWeek)) {
                return;
            }
            Calendar dayStart = Calendar.getInstance();
            dayStart.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            dayStart.set(Calendar.MINUTE, 0);
            dayStart.set(Calendar.SECOND, 0);
            dayStart.set(Calendar.HOUR_OF_DAY, 0);
            dayStart.set(Calendar.MILLISECOND, 0);
            // A single week in both labels and usageList leaves no neighbour to step to, so
            // dayOffset moves to that week's start day and both buttons are hidden. If the entry
            // starts 3 days before the offset day, daysBetween returns -3 and dayOffset grows by
            // 3.
            if (this.labels.size() == 1) {
                if (this.usageList.size() == 1) {
                    this.dayOffset -= daysBetween(new Date(dayStart.getTimeInMillis()), new Date(((TotalusageData) this.usageList.get(0)).getMStartTime()));
                    getBinding().previousButton.setVisibility(View.GONE);
                    getBinding().nextButton.setVisibility(View.GONE);
                }
            }
            // Runs after the offset change, so the load and the observer use the adjusted range.
            updateChart();
            Calendar newDayStart = Calendar.getInstance();
            newDayStart.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            newDayStart.set(Calendar.MINUTE, 0);
            newDayStart.set(Calendar.SECOND, 0);
            newDayStart.set(Calendar.HOUR_OF_DAY, 0);
            newDayStart.set(Calendar.MILLISECOND, 0);
            // Only an offset day that matches a week's "d MMM" label updates the header; otherwise
            // the code falls through, keeps the old text and sets selectedUsageTime to 0.
            if (!this.labels.isEmpty() && this.labels.contains(appHelper.formatTime(newDayStart.getTimeInMillis(), "d MMM"))) {
                getBinding().dateText.setText(((TotalusageData) this.usageList.get(this.labels.indexOf(appHelper.formatTime(newDayStart.getTimeInMillis(), "d MMM")))).getMFormatedDate());
                StringBuilder countText = new StringBuilder();
                countText.append(((TotalusageData) this.usageList.get(this.labels.indexOf(appHelper.formatTime(newDayStart.getTimeInMillis(), "d MMM")))).getMUsageTime());
                // Two spaces here, unlike the single space used in the day and hour texts.
                countText.append("  ");
                Context context3 = this.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                countText.append(context3.getResources().getString(R.string.notification));
                getBinding().totalUsageText.setText(countText.toString());
                this.selectedUsageTime = ((TotalusageData) this.usageList.get(this.labels.indexOf(appHelper.formatTime(newDayStart.getTimeInMillis(), "d MMM")))).getMUsageTime();
                getBinding().barChart.highlightValue(new Highlight(this.labels.indexOf(appHelper.formatTime(newDayStart.getTimeInMillis(), "d MMM")), 0, 0), false);
                return;
            }
        } else {
            // With no entries, only the hour view changes its text, to the offset day's date and a
            // count of 0; day and week return without touching the text or selectedUsageTime.
            if (!Intrinsics.areEqual(this.period, hourPeriod)) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -this.dayOffset);
            getBinding().dateText.setText(appHelper.formatTime(calendar.getTimeInMillis(), "EEE, MMMM d"));
            StringBuilder countText = new StringBuilder("0 ");
            Context context4 = this.context;
            if (context4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            getBinding().totalUsageText.setText(countText.append(context4.getResources().getString(R.string.notification)).toString());
        }
        // Reached by the empty hour case and by a week whose label was not found.
        this.selectedUsageTime = 0L;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Language setup errors are ignored so the layout is still inflated.
        try {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            this.prefs = new SharedPrefHelper(activity);
            String language = getPrefs().getLanguage();
            Log.d(this.logTag, "onCreate:============== ".concat(language));
            FragmentActivity activity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
            AppHelper.setAppLocale(activity2, language);
        } catch (Exception unused) {
        }
        NotificationScreenBinding inflatedBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notifications, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n            lay…          false\n        )");
        this.binding = inflatedBinding;
        Context context = this.context;
        // Throws if onAttach has not stored the context.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        this.prefs = new SharedPrefHelper(context);
        LinearLayout loaderLayout = getBinding().loaderLayout;
        Intrinsics.checkNotNullExpressionValue(loaderLayout, "binding.loader");
        this.interstitialAdUtil = new FragmentInterstitialLoader(this, loaderLayout);
        // The grid preference gives three columns; otherwise a single-column list.
        LinearLayoutManager layoutManager = getPrefs().isGridLayout() ? new GridLayoutManager(context, 3) : new LinearLayoutManager(context);
        getBinding().appsRecyclerView.setLayoutManager(layoutManager);
        this.packageManager = context.getPackageManager();
        // "notificationcount" matches the key updateChart passes to loadUsage; the fragment serves
        // as all three listeners.
        this.usageAdapter = new AppListAdapter(context, "notificationcount", this, this, this);
        getBinding().appsRecyclerView.setAdapter(this.usageAdapter);
        // Period and offset are reset before updateChart, so the first load is today's day range.
        this.period = this.periodDay;
        this.dayOffset = 0;
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        this.viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        TabLayout.Tab tab = getBinding().tabLayout.newTab();
        getBinding().tabLayout.addTab(tab);
        new UsageLoadTask(this, 3).execute(new Long[0]);
        updateChart();
        // Offset 0 is today, so at start there is no later day to step to.
        getBinding().nextButton.setVisibility(View.GONE);
        if (getPrefs().isDarkMode()) {
            getBinding().noDataImage.setImageResource(R.drawable.nodata_black);
        } else {
            getBinding().noDataImage.setImageResource(R.drawable.nodata_white);
        }
        getBinding().searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, 1));
        // The five buttons share DayNavClickListener and are told apart only by the int passed
        // with this fragment.
        getBinding().backButton.setOnClickListener(new DayNavClickListener(this, 0));
        getBinding().searchButton.setOnClickListener(new DayNavClickListener(this, 1));
        getBinding().closeButton.setOnClickListener(new DayNavClickListener(this, 2));
        getBinding().searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        getBinding().previousButton.setOnClickListener(new DayNavClickListener(this, 3));
        getBinding().nextButton.setOnClickListener(new DayNavClickListener(this, 4));
        getBinding().tabLayout.addOnTabSelectedListener(new ChartSelectListener(this, 2));
        getBinding().barChart.setOnChartValueSelectedListener(new ChartSelectionHandler(this, 1));
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Shows a native ad only when ads are enabled and an ad id is set. Otherwise the shimmer and
     * container are hidden. Ad errors are swallowed so resume still finishes.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        FrameLayout adContainer;
        int visibility;
        super.onResume();
        // Fails before any ad call when onAttach never ran.
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        try {
            if (AdConfig.adsEnabled) {
                if (AdConfig.googleNative.length() > 0) {
                    NativeAdManager nativeAdManager = AdManager.adUtilNative;
                    if (nativeAdManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adUtilNative");
                        throw null;
                    }
                    FrameLayout adViewContainer = getBinding().adViewContainer;
                    Intrinsics.checkNotNullExpressionValue(adViewContainer, "binding.adview");
                    Context context = this.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    ShimmerFrameLayout shimmerFrameLayout = getBinding().shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.shimmarlay");
                    nativeAdManager.showNativeAd(adViewContainer, context, shimmerFrameLayout);
                } else {
                    getBinding().shimmerLayout.setVisibility(View.GONE);
                    adContainer = getBinding().adViewContainer;
                    visibility = View.GONE;
                    adContainer.setVisibility(visibility);
                }
            } else {
                getBinding().shimmerLayout.setVisibility(View.GONE);
                adContainer = getBinding().adViewContainer;
                visibility = View.GONE;
                adContainer.setVisibility(visibility);
            }
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        // Writes nothing; onCreateView resets period and dayOffset anyway.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }
}
