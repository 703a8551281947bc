/*
 * Shows how many times apps were launched in a day, hour or week range, as a chart, a title and
 * count line, and a list of apps. onCreateView builds the binding, the list adapter and the view
 * model, starts a UsageLoadTask and calls loadUsageRange, then wires the search, navigation, tab
 * and chart listeners. loadUsageRange turns selectedPeriod, dayOffset and currentHour into a
 * millisecond range and requests "applaunchcount" data from MainViewModel. It then registers a
 * UsageObserver, which passes each result list to a background task. updateHighlight reads
 * usageList and dateLabels, which this class never fills itself, to set the title, count and chart
 * highlight. Fields are public, so the listener classes in this package read and change them
 * directly.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.FragmentInterstitialLoader;
import app.ads.NativeAdManager;
import app.alert.adapter.AppListAdapter;
import app.alert.adapter.OnEmptyListener;
import app.alert.adapter.OnIntentClickListener;
import app.alert.adapter.OnTimerClickListener;
import com.google.android.material.tabs.TabLayout;
import app.chart.ChartSelectListener;
import app.click.UsageLoadTask;
import app.databinding.StatsBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import core.AdManager;
import prefs.SharedPrefHelper;
import app.util.AppHelper;
import app.viewmodel.MainViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.AppModel;
import com.calderio.activity.tracker.model.TotalusageData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public final class AppLaunchesFragment extends Fragment
        implements OnTimerClickListener, OnIntentClickListener, OnEmptyListener {

    /**
     * Shared by every instance; formatTime(millis, pattern) is used with "d MMM" to match chart
     * labels and with "EEE, MMMM d" for the title.
     */
    public static final AppHelper dateFormatter = new AppHelper(22, 0);
    /**
     * Count for the entry updateHighlight last selected, or 0 when it found no data for that
     * entry.
     */
    public long selectedUsageTime;


    /**
     * Assigned in onCreateView; loadUsageRange throws if it runs before then.
     */
    public MainViewModel mainViewModel;

    /**
     * Builds [start, end] in epoch millis for selectedPeriod and asks the view model for launch
     * counts.
     */
    public final void loadUsageRange() {
        String periodDay  = this.periodDay;
        String selected   = this.selectedPeriod;

        // Both slots stay null when selectedPeriod matches no period, or when week mode has no
        // labels or entries. In that case loadUsage is skipped, but the observer below is still
        // registered.
        Long[] timeRange = new Long[2];

        // Day: from 00:00:00.000 to 23:59:59.999 of the day dayOffset days before today. With
        // dayOffset 1 on a Wednesday, this gives all of Tuesday.
        if (Intrinsics.areEqual(selected, periodDay)) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -dayOffset);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MILLISECOND, 0);

            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, -dayOffset);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MILLISECOND, 999);

            timeRange[0] = start.getTimeInMillis();
            timeRange[1] = end.getTimeInMillis();

        } else if (Intrinsics.areEqual(selected, periodHour)) {
            // Hour: one hour of that day, taken from currentHour. With currentHour 14, this gives
            // 14:00:00.000 to 14:59:59.999.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -dayOffset);
            start.set(Calendar.HOUR_OF_DAY, currentHour);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);

            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, -dayOffset);
            end.set(Calendar.HOUR_OF_DAY, currentHour);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            end.set(Calendar.MILLISECOND, 999);

            timeRange[0] = start.getTimeInMillis();
            timeRange[1] = end.getTimeInMillis();

        } else if (Intrinsics.areEqual(selected, periodWeek)) {
            // Midnight of the selected day is used only to find that day's "d MMM" label, not as
            // the range start.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -dayOffset);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MILLISECOND, 0);

            if (!dateLabels.isEmpty()) {
                AppHelper fmt = dateFormatter;
                long   millis = start.getTimeInMillis();
                String label  = fmt.formatTime(millis, "d MMM");

                // A label that is not in the list falls back to index 0, the first entry.
                int idx = dateLabels.indexOf(label);
                if (idx == -1) {
                    idx = 0;
                }

                if (!usageList.isEmpty()) {
                    // The start is the entry's own start time. This relies on usageList being in
                    // the same order as dateLabels.
                    long startTime = ((TotalusageData) usageList.get(idx)).getMStartTime();

                    // For the last entry, end stays at the current moment.
                    Calendar end = Calendar.getInstance();

                    // For any other entry, the range ends at 23:59:59.999 of the day before the
                    // next entry starts. If the next entry starts on the 8th, the end is the 7th
                    // at 23:59:59.999.
                    if (idx != usageList.size() - 1) {
                        end.setTimeInMillis(((TotalusageData) usageList.get(idx + 1)).getMStartTime());
                        end.add(Calendar.DAY_OF_MONTH, -1);
                        end.set(Calendar.MINUTE, 59);
                        end.set(Calendar.SECOND, 59);
                        end.set(Calendar.HOUR_OF_DAY, 23);
                        end.set(Calendar.MILLISECOND, 999);
                    }

                    timeRange[0] = startTime;
                    timeRange[1] = end.getTimeInMillis();

                    Log.d("WEEK>>D", "ST " + usageList.size());
                }
            }
        }

        // Both bounds must be set before they are unboxed and sent to the view model.
        Long rangeStartValue = timeRange[0];
        if (rangeStartValue != null) {
            long rangeStart = rangeStartValue;
            Long rangeEndValue = timeRange[1];
            if (rangeEndValue != null) {
                long rangeEnd = rangeEndValue;
                MainViewModel viewModel = mainViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                viewModel.loadUsage(rangeStart, "applaunchcount", rangeEnd);
            }
        }

        MainViewModel viewModel = mainViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }

        LiveData usageLiveData = viewModel.applaunchUsageList;
        if (usageLiveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applaunchUsageList");
            throw null;
        } else {
            // The observer gets this same array, so it sees the bounds computed above, or nulls.
            // It replaces the observer of the earlier range.
            usageLiveData.removeObservers(getViewLifecycleOwner());
            usageLiveData.observe(getViewLifecycleOwner(), new UsageObserver(this, timeRange));
        }

    }

    /**
     * Holds one of periodDay, periodHour or periodWeek and is compared by string equality.
     * onCreateView resets it to periodDay.
     */
    public String selectedPeriod;
    /**
     * Number of days back from today; 0 is today. It is also used to index entries counted from
     * the end.
     */
    public int dayOffset;
    /**
     * Furthest reachable offset plus one; updateHighlight hides the previous button at totalDays -
     * 1.
     */
    public int totalDays;

    public Entry selectedEntry;
    public Highlight selectedHighlight;

    /**
     * One TotalusageData per chart entry. Day and week modes index it in step with dateLabels;
     * hour mode indexes it by currentHour.
     */
    public List<TotalusageData> usageList;
    public final ArrayList<String> dateLabels;

    /**
     * Set in onCreateView; getBinding throws while it is null.
     */
    public StatsBaseBinding binding;

    /**
     * Period keys, set to "day", "week" and "hour" in the constructor.
     */
    public final String periodDay;
    public final String periodWeek;
    public final String periodHour;

    public AppListAdapter usageAdapter;
    public PackageManager packageManager;

    public SharedPrefHelper sharedPref;
    public Context mContext;
    public FragmentInterstitialLoader adUtilIntertitial;
    public int pageNumber;
    /**
     * Hour of day taken when the fragment was constructed. Hour mode uses it both as the range
     * hour and as the index into usageList.
     */
    public int currentHour;

    /**
     * Syncs the title, count text, selectedUsageTime and chart highlight with selectedPeriod and
     * dayOffset. Day entries count back from the end: with 7 labels, dayOffset 0 is index 6 and
     * dayOffset 2 is index 4.
     */
    public final void updateHighlight() {
        String label;
        // The non-empty case handles all three periods. The empty case only handles hour mode, so
        // day and week with no data change nothing.
        if (usageList.size() > 0) {
            if (Intrinsics.areEqual(selectedPeriod, periodDay)) {

                int weekLength = 7;
                // The previous button is hidden once dayOffset reaches totalDays - 1, the furthest day
                // back.
                if (totalDays - 1 == dayOffset) {
                    getBinding().previousButton.setVisibility(View.GONE);
                }

                // scroll the chart to the 7-day page that holds the selected day
                for (int pageEnd = weekLength; pageEnd <= 700; pageEnd += 7) {
                    // Takes the first multiple of 7 at or above dayOffset + 1. With 30 entries and
                    // dayOffset 9, pageEnd is 14 and x is 15.5. An offset of 700 or more leaves the
                    // chart where it is.
                    if (dayOffset + 1 <= pageEnd) {
                        getBinding().usageChart.moveViewToX(usageList.size() - pageEnd - 0.5f);
                        break;
                    }
                }

                // The index dateLabels.size() - dayOffset - 1 needs dayOffset below the label
                // count and usageList at least as long as dateLabels.
                if (!usageList.isEmpty()) {
                    AppHelper fmt = dateFormatter;
                    getBinding().dateText.setText(fmt.formatTime(
                            ((TotalusageData) usageList.get(dateLabels.size() - dayOffset - 1)).getMStartTime(),
                            "EEE, MMMM d"
                    ));
                    // Called on its own only for its check: it throws if onAttach has not stored
                    // mContext.
                    getAppContext();
                    getBinding().totalUsageText.setText(
                            ((TotalusageData) usageList.get(dateLabels.size() - dayOffset - 1)).getMUsageTime()
                                    + " " + getAppContext().getResources().getString(R.string.app_launches)
                    );
                    selectedUsageTime = ((TotalusageData) usageList.get(dateLabels.size() - dayOffset - 1)).getMUsageTime();
                }

                // Highlights the same index the title and count were read from. Passing false
                // means chart listeners are not told of this selection.
                getBinding().usageChart.highlightValue(new Highlight(dateLabels.size() - dayOffset - 1, 0, 0), false);

            } else if (Intrinsics.areEqual(selectedPeriod, periodHour)) {

                if (!usageList.isEmpty()) {
                    // The title comes from the entry at dateLabels.size() - 1, but the count comes
                    // from the entry at currentHour. usageList therefore needs at least
                    // currentHour + 1 entries, for example 24 hourly ones at hour 23.
                    getBinding().dateText.setText(dateFormatter.formatTime(
                            ((TotalusageData) usageList.get(dateLabels.size() - 1)).getMStartTime(),
                            "EEE, MMMM d"
                    ));
                    getAppContext();
                    getBinding().totalUsageText.setText(
                            ((TotalusageData) usageList.get(currentHour)).getMUsageTime()
                                    + " " + getAppContext().getResources().getString(R.string.app_launches)
                    );
                    selectedUsageTime = ((TotalusageData) usageList.get(currentHour)).getMUsageTime();
                }

                getBinding().usageChart.highlightValue(new Highlight(currentHour, 0, 0), false);

            } else if (Intrinsics.areEqual(selectedPeriod, periodWeek)) {

                // Midnight of the selected day, used to measure how far it is from the only entry
                // below.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -dayOffset);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MILLISECOND, 0);

                // With a single week entry, dayOffset moves onto that entry and both navigation
                // buttons are hidden. If the selected day is the 10th and the entry starts on the
                // 7th, daysBetween gives -3 and dayOffset grows by 3.
                if (dateLabels.size() == 1 && usageList.size() == 1) {
                    dayOffset -= daysBetween(
                            new Date(cal.getTimeInMillis()),
                            new Date(((TotalusageData) usageList.get(0)).getMStartTime())
                    );
                    getBinding().previousButton.setVisibility(View.GONE);
                    getBinding().nextButton.setVisibility(View.GONE);
                }

                // Reloads the range for the possibly changed dayOffset. cal is then rebuilt,
                // because the first one may point at the old day.
                loadUsageRange();
                cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -dayOffset);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MILLISECOND, 0);

                // The entry is found by its "d MMM" label. Its formatted date becomes the title,
                // and its count becomes the text and the highlight.
                if (!dateLabels.isEmpty() && dateLabels.contains(dateFormatter.formatTime(cal.getTimeInMillis(), "d MMM"))) {

                    getBinding().dateText.setText(
                            ((TotalusageData) usageList.get(
                                    dateLabels.indexOf(dateFormatter.formatTime(cal.getTimeInMillis(), "d MMM"))
                            )).getMFormatedDate()
                    );
                    getAppContext();
                    getBinding().totalUsageText.setText(
                            ((TotalusageData) usageList.get(
                                    dateLabels.indexOf(dateFormatter.formatTime(cal.getTimeInMillis(), "d MMM"))
                            )).getMUsageTime()
                                    + " " + getAppContext().getResources().getString(R.string.app_launches)
                    );
                    selectedUsageTime = ((TotalusageData) usageList.get(
                            dateLabels.indexOf(dateFormatter.formatTime(cal.getTimeInMillis(), "d MMM"))
                    )).getMUsageTime();
                    getBinding().usageChart.highlightValue(
                            new Highlight(
                                    dateLabels.indexOf(dateFormatter.formatTime(cal.getTimeInMillis(), "d MMM")),
                                    0, 0
                            ),
                            false
                    );

                } else {
                    // When no label matches, only the count text and selectedUsageTime change. The title
                    // and highlight keep their previous values.
                    label = getString(R.string.no_usage);
                    getBinding().totalUsageText.setText(label);
                    selectedUsageTime = 0L;
                }
                return;
            } else {
                return;
            }

        } else if (Intrinsics.areEqual(selectedPeriod, periodHour)) {

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -dayOffset);

            getBinding().dateText.setText(dateFormatter.formatTime(cal.getTimeInMillis(), "EEE, MMMM d"));
            getAppContext();
            getBinding().totalUsageText.setText("0 " + getAppContext().getResources().getString(R.string.app_launches));
            selectedUsageTime = 0L;

        } else {
            return;
        }
    }

    /**
     * Sets defaults: day period and pageNumber 1. currentHour is captured once here and is not
     * refreshed later.
     */
    public AppLaunchesFragment() {
        super();
        pageNumber = 1;
        periodDay  = "day";
        periodWeek = "week";
        periodHour = "hour";
        selectedPeriod = periodDay;
        usageList = new ArrayList<>();
        dateLabels = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        currentHour = cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Subtracts start from end and truncates to whole days toward zero, so the result is negative
     * when end is earlier. Thirty-six hours gives 1; minus thirty-six hours gives -1.
     */
    public final int daysBetween(Date dateStart, Date dateEnd) {
        int diff = 0;
        try {
            long diffMs = dateEnd.getTime() - dateStart.getTime();
            diff = (int) TimeUnit.DAYS.convert(diffMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.mContext = context;
        Bundle params = new Bundle();
        params.putString("screen", "fragment.AppLaunchesFragment");
    }

    public final StatsBaseBinding getBinding() {
        StatsBaseBinding statsBaseBinding;
        if (binding != null) {
            statsBaseBinding = binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return statsBaseBinding;
    }

    public final Context getAppContext() {
        Context context = mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return context;
    }

    public final SharedPrefHelper getSharedPref() {
        SharedPrefHelper prefHelper = sharedPref;
        if (prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        return prefHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");

        // Inflates fragment_app_launches into a StatsBaseBinding that is not attached to the
        // container; the caller adds the root.
        StatsBaseBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_launches, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate<FragmentAppLaunc…          false\n        )");

        binding = inflatedBinding;
        LinearLayoutManager layoutManager = null;

        getAppContext();
        Context context = getAppContext();
        // sharedPref must exist before the grid or list choice below reads it.
        sharedPref = new SharedPrefHelper(context);

        LinearLayout loaderLayout = getBinding().loaderLayout;
        Intrinsics.checkNotNullExpressionValue(loaderLayout, "binding.loader");
        // The interstitial loader shows its loading state in loaderLayout; onAppLaunchClick uses
        // it later.
        adUtilIntertitial = new FragmentInterstitialLoader(this, loaderLayout);


        // The saved layout setting picks a 3-column grid or a single-column list.
        if (getSharedPref().isGridLayout()) {
            getAppContext();
            layoutManager = new GridLayoutManager(getAppContext(), 3);
        } else {
            getAppContext();
            layoutManager = new LinearLayoutManager(getAppContext());
        }

        getBinding().appsList.setLayoutManager(layoutManager);
        PackageManager pm = getAppContext().getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "mContext.packageManager");
        packageManager = pm;
        Context adapterContext = getAppContext();
        // This fragment acts as the adapter's timer, intent and empty listener; "applaunch" is the
        // adapter's mode string.
        usageAdapter = new AppListAdapter(adapterContext, "applaunch", this, this, this);
        AppListAdapter adapter = usageAdapter;
        if (adapter != null) {
            getBinding().appsList.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screenTimeAdapter");
            throw null;
        }
        // Every new view starts on today's day view, whatever was shown before.
        selectedPeriod = periodDay;
        dayOffset = 0;
        // The view model is scoped to this fragment, so it is shared only with code that asks
        // through this fragment.
        ViewModelProvider viewModelLoader = new ViewModelProvider(this);
        mainViewModel = viewModelLoader.get(MainViewModel.class);
        TabLayout.Tab tab = getBinding().tabLayout.newTab();
        getBinding().tabLayout.addTab(tab);
        // Started with no arguments before the first range load. The task gets this fragment and
        // the number 2.
        new UsageLoadTask(this, 2).execute(new Long[0]);
        loadUsageRange();
        // Next is hidden at the start because dayOffset 0 is today and there is no later day.
        getBinding().nextButton.setVisibility(View.GONE);
        getBinding().searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, 0));
        // One listener class serves back, search, close, previous and next; the number tells it
        // which button it is on.
        getBinding().backButton.setOnClickListener(new ChartNavClickListener(this, 0));
        getBinding().searchButton.setOnClickListener(new ChartNavClickListener(this, 1));
        getBinding().closeButton.setOnClickListener(new ChartNavClickListener(this, 2));
        getBinding().searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        getBinding().previousButton.setOnClickListener(new ChartNavClickListener(this, 3));
        getBinding().nextButton.setOnClickListener(new ChartNavClickListener(this, 4));
        getBinding().tabLayout.addOnTabSelectedListener(new ChartSelectListener(this, 1));
        getBinding().usageChart.setOnChartValueSelectedListener(new ChartSelectionHandler(this, 0));

        return getBinding().getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppContext();
        try {
            NativeAdManager nativeAdLoader = AdManager.adUtilNative;
            if (nativeAdLoader != null) {
                FrameLayout frameLayout = getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adview");
                Context appContext = getAppContext();
                ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
                Intrinsics.checkNotNullExpressionValue(shimmerLayout, "binding.shimmarlay");
                nativeAdLoader.showNativeAd(frameLayout, appContext, shimmerLayout);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adUtilNative");
                throw null;
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onAppLaunchClick(String packageName, Long startTime, Long endTime) {
        FragmentInterstitialLoader fragmentAd = adUtilIntertitial;
        if (fragmentAd != null) {
            fragmentAd.showInterstitial(new LaunchIntentAction(this, packageName, startTime, endTime, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adUtilIntertitial");
            throw null;
        }
    }


    /**
     * This screen reacts only to launch clicks, so the other adapter callbacks do nothing.
     */
    @Override
    public void onTimerClick(AppModel model) {
    }

    @Override
    public void onScreenTimeClick(String packageName, Long startTime, Long endTime) {
    }

    @Override
    public void onNotificationClick(String packageName, Long startTime, Long endTime) {
    }

    @Override
    public void onEmptyChanged(boolean isEmpty) {
        // An empty list shows the no-data image (noDataImage) and hides the shimmer and the ad. A
        // non-empty list leaves the shimmer's visibility as it was.
        if (isEmpty) {
            getBinding().noDataImage.setVisibility(View.VISIBLE);
            getBinding().shimmerLayout.setVisibility(View.GONE);
            getBinding().adContainer.setVisibility(View.GONE);
            return;
        } else {
            getBinding().noDataImage.setVisibility(View.GONE);
            getBinding().adContainer.setVisibility(View.VISIBLE);
        }
    }
}
