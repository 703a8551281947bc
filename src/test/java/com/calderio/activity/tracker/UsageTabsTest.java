/*
 * Robolectric tests that fill the Room database through UsageDao with usage, launch, notification
 * and unlock rows timed relative to today. Each test then opens HomeActivity and checks the rows,
 * totals and date labels that the screen-time, app-launch and notification fragments show. Loads
 * run on UsageLoadTask.executor and AppHelper's networkIO executor and post back to the main
 * looper, so settle() must follow every action that loads data. setUp installs three launchable
 * packages and turns ads off before any activity is built. tearDown destroys Home, then closes and
 * clears the shared RoomDb.instance.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.EditActivity;
import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.alert.adapter.AppItemViewHolder;
import app.click.UsageLoadTask;
import app.screentime.listener.AppLaunchesFragment;
import app.screentime.listener.NotificationsFragment;
import app.screentime.listener.ScreenTimeFragment;
import app.screentime.listener.SettingsFragment;
import app.util.AppHelper;
import config.AdConfig;
import usage.database.UsageDao;

/** Home's tabs and the screen-time, app-launch and notification tabs on stored usage. */
@RunWith(RobolectricTestRunner.class)
public class UsageTabsTest {
    private Application app;
    private UsageDao dao;
    /**
     * Set by openHome; shown() and the intent checks read the fragment manager and started
     * activities from it.
     */
    private HomeActivity home;
    /**
     * Kept so tearDown can drive Home through pause, stop and destroy; it stays null in tests that
     * never open Home.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Must be set before HomeActivity is built, because every test builds it after setUp.
        AdConfig.adsEnabled = false;
        // Granted before any activity starts, so Home finds the notification permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The labels given here are the names the rows show, such as "Alpha", and they are what
        // the search filter matches against.
        install("com.alpha", "Alpha");
        install("com.beta", "Beta");
        install("com.gamma", "Gamma");
        // The same database Home reads, so rows inserted here are what the fragments load.
        dao = RoomDb.roomConfig.getDatabase(app).getUsageDao();
    }

    @After
    public void tearDown() throws Exception {
        // Queued loads finish first, so no background query runs against the database closed
        // below.
        settle();
        // a live Home would be recreated by a later test's night-mode change
        if (controller != null) controller.pause().stop().destroy();
        // Clearing the static field as well means the closed instance is not left in place for the
        // next test.
        RoomDb.instance.close();
        RoomDb.instance = null;
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Each package also gets a MAIN/LAUNCHER activity named pkg + ".Main", so tapping a row
        // resolves to, for example, com.beta/com.beta.Main.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        try {
            // This call declares a checked exception, which is rethrown as an AssertionError so
            // setUp fails loudly.
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** minute minutes past midnight, daysBack days before today */
    private static long at(int daysBack, int minute) {
        // The date is moved back first, and the time of day is set afterwards. Calendar is lenient
        // by default, so a minute past 59 rolls into hours: at(1, 600) is yesterday at 10:00 and
        // at(3, 1320) is three days back at 22:00.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -daysBack);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static String day(int daysBack, String pattern) {
        // Formats that day's midnight with the default locale, matching what the fragments put in
        // their date labels.
        return new SimpleDateFormat(pattern).format(at(daysBack, 0));
    }

    private void usage(String pkg, int daysBack, int minute, long minutes) {
        UsageDataRoom r = new UsageDataRoom();
        r.setMPackageName(pkg);
        r.setMStartTime(at(daysBack, minute));
        // Minutes are stored as milliseconds, so 30 becomes 1,800,000. Every call adds its own row
        // even when the package and day repeat.
        r.setMUsageTime(minutes * 60000);
        dao.insertUsageRooms(Collections.singletonList(r));
    }

    private void launch(String pkg, int daysBack, long count) {
        AppLaunchUsageDataRoom r = new AppLaunchUsageDataRoom();
        r.setMPackageName(pkg);
        r.setMStartTime(at(daysBack, 30));
        // The launch count goes in the usage-time field, and every launch row starts at 00:30 of
        // its day.
        r.setMUsageTime(count);
        dao.insertAppLaunches(Collections.singletonList(r));
    }

    private void note(String pkg, int daysBack, long count) {
        NotificationUsageDataRoom r = new NotificationUsageDataRoom();
        r.setMPackageName(pkg);
        r.setMStartTime(at(daysBack, 30));
        // As with launches, the notification count goes in the usage-time field, at 00:30 of the
        // day.
        r.setMUsageTime(count);
        dao.insertNotifications(Collections.singletonList(r));
    }

    /** Waits for the chart task and query thread, the list builds and the main looper. */
    private void settle() throws Exception {
        // networkIO is cast because only an ExecutorService offers the submit/get used to wait on
        // it.
        ExecutorService builds = (ExecutorService) AppHelper.getExecutors().networkIO;
        // Each round awaits an empty task on each executor and then drains the looper. On a
        // single-threaded executor that means all earlier work has finished. Four rounds cover
        // chains where a chart load posts to the main thread, which starts a list build, which
        // posts back again.
        for (int i = 0; i < 4; i++) {
            UsageLoadTask.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            builds.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The search filter publishes from its own thread. */
    private void search(android.widget.SearchView view, String query, RecyclerView list, int rows) throws Exception {
        // Passing false only changes the query text without submitting it, which is enough to
        // trigger the filter.
        view.setQuery(query, false);
        // Polls for up to 200 × 10 ms until the adapter reaches the expected count. A timeout
        // falls through silently, and the caller's assertion reports the mismatch.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity openHome() throws Exception {
        // setup() takes Home through create, start, resume and visible, and settle() then waits
        // for the loads started on open.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
        return home;
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** "name=usage" of each row on screen, top to bottom */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.app_name)).getText() + "="
                    + ((TextView) row.findViewById(R.id.app_usage)).getText());
        }
        return out;
    }

    private static AppItemViewHolder row(RecyclerView list, int position) {
        // Returns null when that position has not been laid out.
        return (AppItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> list(String... rows) {
        // A mutable ArrayList compares equal to any List with the same elements, so it can be
        // checked against rows().
        List<String> out = new ArrayList<>();
        Collections.addAll(out, rows);
        return out;
    }

    @Test
    public void homeSyncsOnOpenAndItsTabsSwitchFragments() throws Exception {
        // The user is set to running-unlocked before Home opens, because the sync on open reads
        // these usage events.
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE))
                .setUserState(Process.myUserHandle(), ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        var usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Yesterday the screen unlocks at 10:00, Alpha is in the foreground from 10:01 to 10:21,
        // and the screen locks at 10:30. That gives the 20-minute session and the unlock the sync
        // stores.
        usm.addEvent("android", at(1, 600), UsageEvents.Event.KEYGUARD_HIDDEN);
        usm.addEvent("com.alpha", at(1, 601), UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent("com.alpha", at(1, 621), UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent("android", at(1, 630), UsageEvents.Event.KEYGUARD_SHOWN);
        // stored before: a session four days back at 9:00 and an unlock three days back at 22:00
        usage("com.beta", 4, 540, 5);
        UnlockCount unlock = new UnlockCount();
        unlock.setMStartTime(at(3, 1320));
        unlock.setMUnlockCount(1);
        dao.insertUnlockCounts(Collections.singletonList(unlock));
        openHome();
        // the sync fills each empty calendar day between stored rows once, and no other day
        assertEquals(List.of(at(3, 0), at(2, 0)), dao.getUsageRoomsBetween(0, at(0, 0)).stream()
                .filter(r -> r.getMPackageName() == null).map(r -> UsageLoadTask.Companion.startOfDay(r.getMStartTime())).toList());
        // Stored unlocks are on day 3 and, after the sync, on day 1, both with count 1. Only day 2
        // gets a filler unlock row.
        assertEquals(List.of(at(2, 0)), dao.getUnlockCountsBetween(0, at(0, 0)).stream()
                .filter(r -> r.getMUnlockCount() != 1).map(r -> UsageLoadTask.Companion.startOfDay(r.getMStartTime())).toList());
        // the sync on open stored yesterday's session, which the screen-time tab shows
        ScreenTimeFragment screen = (ScreenTimeFragment) shown();
        screen.binding.previousButton.performClick();
        settle();
        assertEquals(list("Alpha=20m"), rows(screen.binding.appsRecyclerView));

        int blue = ContextCompat.getColor(home, R.color.blue_sky);
        int gray = ContextCompat.getColor(home, R.color.gray);
        var b = home.getBinding();
        // The loop ends on the screen-time tab, so returning to the first fragment is checked too.
        // After each tap, only the matching label turns blue and the other three are gray.
        View[] taps = {b.launchTab, b.notificationsTab, b.settingsTab, b.screenTimeTab};
        Class<?>[] fragments = {AppLaunchesFragment.class, NotificationsFragment.class, SettingsFragment.class, ScreenTimeFragment.class};
        TextView[] labels = {b.launchLabel, b.notificationsLabel, b.settingsLabel, b.screenTimeLabel};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            settle();
            assertEquals(fragments[i], shown().getClass());
            for (int j = 0; j < labels.length; j++) {
                assertEquals("tap " + i + " label " + j, i == j ? blue : gray, labels[j].getCurrentTextColor());
            }
        }
    }

    @Test
    public void screenTimeTabShowsDaysWeeksSearchAndOpensApps() throws Exception {
        usage("com.alpha", 0, 10, 30);
        usage("com.beta", 0, 20, 60);
        usage("com.beta", 0, 200, 30);
        usage("com.gamma", 1, 100, 45);
        usage("com.alpha", 1, 100, 10);
        usage("com.beta", 3, 100, 20);
        usage("com.alpha", 10, 100, 5);
        openHome();
        ScreenTimeFragment f = (ScreenTimeFragment) shown();
        var b = f.binding;
        // Today Beta's two rows add up to 60 + 30 = 90 minutes, shown as "1h 30m". Alpha has 30,
        // rows are sorted by usage in descending order, and the total is 120 minutes, shown as "2h
        // 00m".
        assertEquals(list("Beta=1h 30m", "Alpha=30m"), rows(b.appsRecyclerView));
        assertEquals("2h 00m", b.totalUsageText.getText().toString());
        assertEquals(day(0, "EEE, MMMM d"), b.dateText.getText().toString());
        // The next arrow is hidden while today is shown, since there is no later day.
        assertEquals(View.GONE, b.nextButton.getVisibility());

        b.previousButton.performClick();
        settle();
        // Yesterday has Gamma at 45 and Alpha at 10, which makes 55 minutes.
        assertEquals(list("Gamma=45m", "Alpha=10m"), rows(b.appsRecyclerView));
        assertEquals("55m", b.totalUsageText.getText().toString());
        assertEquals(day(1, "EEE, MMMM d"), b.dateText.getText().toString());
        assertEquals(View.VISIBLE, b.nextButton.getVisibility());

        b.tabLayout.getTabAt(1).select();
        settle();
        // Even after stepping back a day, the week tab spans six days back through today. Beta
        // gets 90 + 20 = 110 minutes (1h 50m), Gamma 45 and Alpha 30 + 10 = 40, for a total of 195
        // minutes (3h 15m). Alpha's row ten days back falls outside the week.
        assertEquals(list("Beta=1h 50m", "Gamma=45m", "Alpha=40m"), rows(b.appsRecyclerView));
        assertEquals("3h 15m", b.totalUsageText.getText().toString());
        assertEquals(day(6, "d MMM") + " - " + day(0, "d MMM"), b.dateText.getText().toString());

        b.searchButton.performClick();
        assertEquals(View.VISIBLE, b.searchLayout.getVisibility());
        // The match ignores case: only "Gamma" contains "ga".
        search(b.searchView, "GA", b.appsRecyclerView, 1);
        assertEquals(list("Gamma=45m"), rows(b.appsRecyclerView));
        // When no app matches, the list is empty and the no-data image appears. The empty query
        // that follows restores all three rows and hides the image again.
        search(b.searchView, "zzz", b.appsRecyclerView, 0);
        assertEquals(0, b.appsRecyclerView.getChildCount());
        assertEquals(View.VISIBLE, b.noDataImage.getVisibility());
        search(b.searchView, "", b.appsRecyclerView, 3);
        assertEquals(3, rows(b.appsRecyclerView).size());
        assertEquals(View.GONE, b.noDataImage.getVisibility());

        // Row 0 is Beta, the week's largest. Tapping it starts Beta's launcher activity in a new
        // task.
        row(b.appsRecyclerView, 0).itemLayout.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName("com.beta", "com.beta.Main"), open.getComponent());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The timer icon opens EditActivity for that package, with "isadded" set to true.
        row(b.appsRecyclerView, 0).timerIcon.performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("apps").contains("com.beta"));
        assertTrue(edit.getBooleanExtra("isadded", false));
    }

    @Test
    public void appLaunchesTabShowsDaysWeeksAndOpensTheTimeline() throws Exception {
        launch("com.alpha", 0, 2);
        launch("com.alpha", 0, 1);
        launch("com.beta", 0, 1);
        launch("com.gone", 0, 5); // counted, but not listed: it is not installed
        launch("com.beta", 1, 4);
        launch("com.gamma", 9, 7);
        openHome();
        home.getBinding().launchTab.performClick();
        settle();
        AppLaunchesFragment f = (AppLaunchesFragment) shown();
        var b = f.binding;
        // Alpha's two rows for today add up to 3. The total of 9 includes the 5 launches from
        // com.gone, which has no row.
        assertEquals(list("Alpha=3 times opened", "Beta=1 times opened"), rows(b.appsList));
        assertEquals("9 app launches", b.totalUsageText.getText().toString());
        assertEquals(day(0, "EEE, MMMM d"), b.dateText.getText().toString());

        b.previousButton.performClick(); // R.id.pre, the older arrow
        settle();
        assertEquals(list("Beta=4 times opened"), rows(b.appsList));
        assertEquals("4 app launches", b.totalUsageText.getText().toString());
        // Two days back has no launch rows, so the list is empty.
        b.previousButton.performClick();
        settle();
        assertEquals(0, b.appsList.getChildCount());
        assertEquals(View.VISIBLE, b.noDataImage.getVisibility()); // the no-data image

        b.tabLayout.getTabAt(1).select();
        settle();
        // The week adds Beta's 1 today and 4 yesterday to make 5, and Alpha has 3. The total of 13
        // again includes com.gone's 5. Gamma, nine days back, is excluded.
        assertEquals(list("Beta=5 times opened", "Alpha=3 times opened"), rows(b.appsList));
        assertEquals("13 app launches", b.totalUsageText.getText().toString());
        assertEquals(View.GONE, b.noDataImage.getVisibility());

        row(b.appsList, 0).itemLayout.performClick();
        Intent timeline = shadowOf(home).getNextStartedActivity();
        assertEquals(AppLaunchtimeLineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals("com.beta", timeline.getStringExtra("packagename"));
        // The timeline is given the week's range, from six days back at midnight to an end no
        // earlier than today's midnight, along with the package tapped.
        assertEquals(at(6, 0), timeline.getLongExtra("starttime", 0));
        assertTrue(timeline.getLongExtra("endtime", 0) >= at(0, 0));
        assertEquals("week", timeline.getStringExtra("isWeek"));
    }

    @Test
    public void notificationsTabShowsDaysWeeksInAGridAndOpensTheTimeline() throws Exception {
        // With this preference set, the list is laid out as a three-column grid instead of a plain
        // list.
        app.getSharedPreferences("screenTime", Context.MODE_PRIVATE).edit().putBoolean("listgrid", true).commit();
        note("com.gamma", 0, 5);
        note("com.alpha", 0, 2);
        note("com.alpha", 1, 4);
        note("com.beta", 8, 1);
        openHome();
        home.getBinding().notificationsTab.performClick();
        settle();
        NotificationsFragment f = (NotificationsFragment) shown();
        var b = f.binding;
        assertEquals(3, ((GridLayoutManager) b.appsRecyclerView.getLayoutManager()).getSpanCount());
        // Today Gamma has 5 and Alpha 2, for a total of 7.
        assertEquals(list("Gamma=5 notifications", "Alpha=2 notifications"), rows(b.appsRecyclerView));
        assertEquals("7 notifications", b.totalUsageText.getText().toString());

        b.previousButton.performClick();
        settle();
        assertEquals(list("Alpha=4 notifications"), rows(b.appsRecyclerView));
        assertEquals("4 notifications", b.totalUsageText.getText().toString());
        assertEquals(day(1, "EEE, MMMM d"), b.dateText.getText().toString());

        b.tabLayout.getTabAt(1).select();
        settle();
        // The week counts Alpha's 2 + 4 = 6 and Gamma's 5, for 11. Beta, eight days back, falls
        // outside it. Double spaces in the total are collapsed before the comparison.
        assertEquals(list("Alpha=6 notifications", "Gamma=5 notifications"), rows(b.appsRecyclerView));
        assertEquals("11 notifications", b.totalUsageText.getText().toString().replace("  ", " "));
        assertEquals(11, f.selectedUsageTime); // the week's count that the rows' shares are taken of
        b.previousButton.performClick(); // the week before
        settle();
        // The previous week runs from 13 days back through 7 days back, and Beta's row from eight
        // days back falls inside it.
        assertEquals(list("Beta=1 notifications"), rows(b.appsRecyclerView));
        assertEquals(day(13, "d MMM") + " - " + day(7, "d MMM"), b.dateText.getText().toString());

        row(b.appsRecyclerView, 0).itemLayout.performClick();
        Intent timeline = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationTimeLine.class.getName(), timeline.getComponent().getClassName());
        assertEquals("com.beta", timeline.getStringExtra("packagename"));
        // The range passed on runs from midnight 13 days back to one millisecond before midnight 6
        // days back, which is the last instant of day 7.
        assertEquals(at(13, 0), timeline.getLongExtra("starttime", 0));
        assertEquals(at(6, 0) - 1, timeline.getLongExtra("endtime", 0));
        assertEquals("week", timeline.getStringExtra("isWeek"));
    }

    @Test
    public void withNoStoredUsageEveryPeriodShowsTheNoDataImage() throws Exception {
        openHome();
        home.getBinding().notificationsTab.performClick();
        settle();
        NotificationsFragment notes = (NotificationsFragment) shown();
        // Tabs are selected in the order 1, 2, 0, so every tab is actually re-selected, including
        // the default tab 0 at the end.
        for (int tab : new int[] {1, 2, 0}) {
            notes.binding.tabLayout.getTabAt(tab).select();
            settle();
            assertEquals("tab " + tab, View.VISIBLE, notes.binding.noDataImage.getVisibility());
        }
        home.getBinding().screenTimeTab.performClick();
        settle();
        ScreenTimeFragment screen = (ScreenTimeFragment) shown();
        for (int tab : new int[] {1, 2, 0}) {
            screen.binding.tabLayout.getTabAt(tab).select();
            settle();
            assertEquals("tab " + tab, View.VISIBLE, screen.binding.noDataImage.getVisibility());
            // With nothing stored, the total shows the no_usage string instead of a zero duration.
            assertEquals(app.getString(R.string.no_usage), screen.binding.totalUsageText.getText().toString());
        }
    }
}
