/*
 * Drives the per-app timeline screens, the installed-apps list and the home screen's settings tab
 * under Robolectric, checking what they show and which intents they start. Each test seeds the
 * Room usage database through the DAO or saves prefs, then opens a screen with start(), which
 * records the controller for teardown and drains the main looper. It then reads views or the next
 * started intent. Timestamps are fixed and the default zone is forced to UTC, so formatted dates
 * and clock times can be compared as exact strings. open() and close() must bracket every test
 * because the zone, the night mode and the database singleton are process-wide.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.EditActivity;
import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.activity.InstalledAppsActivity;
import com.calderio.activity.tracker.activity.LanguageActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.activity.OverlayPermissionActivity;
import com.calderio.activity.tracker.activity.ScreenTimeLine;
import com.calderio.activity.tracker.activity.SetalertActivity;
import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.Apps;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import app.click.UsageLoadTask;
import json.AppsJsonConverter;
import prefs.SharedPrefHelper;
import usage.database.UsageDao;

/** Per-app timelines, installed apps and the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class TimelinesAndSettingsTest {
    /**
     * Package that every test installs in open() and passes as packagename; rows for any other
     * package must never reach its timelines.
     */
    private static final String CHAT = "com.example.chat";
    /**
     * One day in milliseconds, used to place rows on later days of the range.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Midnight in UTC, so with the zone forced to UTC every offset maps to a predictable clock
     * time, e.g. START + 3600_000 is shown as 01:00:00 AM.
     */
    private static final long START = 1_710_374_400_000L; // 14 Mar 2024 00:00 UTC
    /**
     * Last millisecond of the seventh day; rows at START - 1 or END + 1 fall just outside the
     * range handed to the screens.
     */
    private static final long END = START + 7 * DAY - 1;  // 20 Mar 2024 23:59:59.999 UTC

    /**
     * Every controller started through start(), destroyed in close() so no activity outlives its
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private UsageDao dao;
    /**
     * Zone and night mode found at setup, restored in close() because both are global and later
     * tests would otherwise inherit them.
     */
    private TimeZone zone;
    private int nightMode;

    @Before
    public void open() throws Exception {
        // AppCompat keeps every live activity in a static list and recreates them all on a
        // night-mode change; activities left by earlier tests must not be among them.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, so it is reached by reflection; get(null) works because the field
        // is static.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        nightMode = AppCompatDelegate.getDefaultNightMode();
        zone = TimeZone.getDefault();
        // The expected dates and times assume UTC; the previous default stays in zone for close().
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // Opening the database here creates the RoomDb singleton that close() later closes and
        // clears.
        dao = RoomDb.roomConfig.getDatabase(app).getUsageDao();
        // Chat gets a launcher activity, so it shows in the installed list, and its label is what
        // the timelines show as the app name.
        install(CHAT, "Chat", true);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            // Runs each screen through pause, stop and destroy so its teardown happens before the
            // next test starts.
            controller.pause().stop().destroy();
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
        // Clearing the static instance makes the next test build a new database instead of reusing
        // one opened against this test's application.
        if (RoomDb.instance != null) {
            RoomDb.instance.close();
            RoomDb.instance = null;
        }
        TimeZone.setDefault(zone);
    }

    @Test
    public void screenTimeLineShowsTheAppsSessionsNewestFirst() {
        // Only three rows are expected. The one at START - 1 is before the range, other.app is
        // another package, and the expected list has no entry for the 999 ms session, so a session
        // under one second is left out. The END row, 1000 ms from 23:59:59.999, shows as 11:59:59
        // PM - 12:00:00 AM with 1 sec. The 90_000 ms row from 03:00 becomes 1 mins 30 sec ending
        // at 03:01:30.
        dao.insertUsageRooms(Arrays.asList(usage(CHAT, START + 3600_000, 5000),
                usage(CHAT, START + 2 * DAY + 3 * 3600_000, 90_000), usage(CHAT, START + DAY, 999),
                usage(CHAT, START - 1, 5000), usage("other.app", START + 4 * DAY, 5000), usage(CHAT, END, 1000)));
        // With isWeek set to week, the header spans START to END and every row shows its own date.
        Activity screen = open(ScreenTimeLine.class, "week");
        assertEquals("14 Mar 2024 - 20 Mar 2024", text(screen, R.id.date));
        assertEquals("Chat", text(screen, R.id.appname));
        // Rows run from the latest start time down, and a row's end time is its start plus its
        // usage time.
        assertEquals(Arrays.asList("20 Mar 2024|1 sec |11:59:59 PM - 12:00:00 AM",
                "16 Mar 2024|1 mins 30 sec |03:00:00 AM - 03:01:30 AM", "14 Mar 2024|5 sec |01:00:00 AM - 01:00:05 AM"), rows(screen));
        // The back view finishes the screen instead of starting another one.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // Set timer, with and without the overlay permission.
    @Test
    public void setTimerOpensTheEditorOrTheOverlayGate() {
        // Day mode shows only the start day in the header.
        Activity screen = open(ScreenTimeLine.class, "day");
        assertEquals("14 Mar 2024", text(screen, R.id.date));
        // The test relies on the overlay permission being off at first, so this click must reach
        // the gate and not the editor.
        screen.findViewById(R.id.set_timer).performClick();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(OverlayPermissionActivity.class.getName(), gate.getComponent().getClassName());
        // isfromother marks the gate as opened from another screen; the gate tests below check
        // that it then only closes once permission is granted.
        assertTrue(gate.getBooleanExtra("isfromother", false));

        // Granting the permission makes the same click go straight to the editor.
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.set_timer).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The app arrives as JSON in the apps extra, so it is decoded with AppsJsonConverter to
        // read its fields.
        Apps apps = new AppsJsonConverter().deserialize(Apps.class, edit.getStringExtra("apps"));
        // An app with no saved alert gets the default limit 1 hr 1 min, and isadded true marks it
        // as a new entry for the editor.
        assertEquals(CHAT + "|Chat|1 hr 1 min", apps.getApppackage() + "|" + apps.getAppname() + "|" + apps.getApplimittime());
        assertTrue(edit.getBooleanExtra("isadded", false));
    }

    // An app already on the alert list opens the editor with its saved limit and days.
    @Test
    public void setTimerKeepsTheSavedAlert() {
        // Saving Chat in the alert list beforehand makes the editor receive the stored entry
        // instead of a new default one.
        new SharedPrefHelper(app).saveAppList(Arrays.asList(new Apps(CHAT, "Chat", "2 hr 15 min", true, true,
                false, false, Arrays.asList("monday", "friday"))));
        ShadowSettings.setCanDrawOverlays(true);
        open(ScreenTimeLine.class, "hour").findViewById(R.id.set_timer).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        Apps apps = new AppsJsonConverter().deserialize(Apps.class, edit.getStringExtra("apps"));
        assertEquals("2 hr 15 min", apps.getApplimittime());
        assertEquals(Arrays.asList("monday", "friday"), apps.getList());
        assertTrue(apps.isAlert());
        // With true as the fallback, this assertion proves the extra was sent as false and not
        // simply left out.
        assertFalse(edit.getBooleanExtra("isadded", true));
    }

    @Test
    public void notificationTimeLineShowsTheAppsNotifications() {
        // note() stores the count in the usage-time field. END + 1 lies one millisecond past the
        // range and other.app is another package, so only the two CHAT rows remain.
        dao.insertNotifications(Arrays.asList(note(CHAT, START + 60_000, 2), note(CHAT, START + DAY, 4),
                note("other.app", START + 2 * DAY, 1), note(CHAT, END + 1, 9)));
        Activity screen = open(NotificationTimeLine.class, "week");
        assertEquals("14 Mar 2024 - 20 Mar 2024", text(screen, R.id.date));
        assertEquals("Chat", text(screen, R.id.appname));
        // A notification row has no duration, so its start and end clock times match, e.g. START +
        // 60_000 gives 12:01:00 AM on both sides.
        assertEquals(Arrays.asList("15 Mar 2024|4 notifications|12:00:00 AM - 12:00:00 AM",
                "14 Mar 2024|2 notifications|12:01:00 AM - 12:01:00 AM"), rows(screen));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appLaunchTimeLineShowsTheAppsLaunches() {
        // launch() stores the open count in the usage-time field; START - 1 and other.app are
        // excluded, as in the usage test.
        dao.insertAppLaunches(Arrays.asList(launch(CHAT, START + 7200_000, 1), launch(CHAT, START + 3 * DAY, 3),
                launch("other.app", START + DAY, 1), launch(CHAT, START - 1, 1)));
        // In day mode the rows hide their dates, which rows() turns into an empty first field. The
        // row three days after START still shows, so the range comes from the starttime and
        // endtime extras and isWeek only changes the labels.
        Activity screen = open(AppLaunchtimeLineActivity.class, "day");
        assertEquals("14 Mar 2024", text(screen, R.id.date));
        assertEquals("Chat", text(screen, R.id.appname));
        assertEquals(Arrays.asList("|3 times opened|12:00:00 AM - 12:00:00 AM",
                "|1 times opened|02:00:00 AM - 02:00:00 AM"), rows(screen));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // The app-list path opens the timelines without isWeek.
    @Test
    public void timelinesWithoutIsWeekShowTheStartDay() {
        // One row of each kind at START, so each of the three screens has exactly one entry.
        dao.insertUsageRooms(Arrays.asList(usage(CHAT, START, 2000)));
        dao.insertNotifications(Arrays.asList(note(CHAT, START, 1)));
        dao.insertAppLaunches(Arrays.asList(launch(CHAT, START, 1)));
        for (Class<? extends Activity> type : Arrays.asList(ScreenTimeLine.class, NotificationTimeLine.class,
                AppLaunchtimeLineActivity.class)) {
            // A null isWeek makes open() leave the extra out; the screens then show a single
            // header day and rows without dates, as in day mode.
            Activity screen = open(type, null);
            assertEquals("14 Mar 2024", text(screen, R.id.date));
            assertEquals(1, rows(screen).size());
            assertTrue(rows(screen).get(0).startsWith("|"));
        }
    }

    @Test
    public void installedAppsListsLauncherApps() throws Exception {
        // Maps gets a launcher activity and Service does not, so only Maps should join Chat in the
        // list.
        install("com.example.maps", "Maps", true);
        install("com.example.service", "Service", false);
        Activity screen = start(Robolectric.buildActivity(InstalledAppsActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.rvApps);
        List<String> names = new ArrayList<>();
        // Only the attached child rows are read, which covers the whole list here because it holds
        // just a few apps.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.app_name)).getText().toString());
            // Each listed row must show an icon as well as a name.
            assertNotNull(((ImageView) row.findViewById(R.id.app_logo)).getDrawable());
        }
        // The name list is the failure message, so a missing entry shows what was listed instead.
        assertTrue(names.toString(), names.contains("Chat"));
        assertTrue(names.toString(), names.contains("Maps"));
        assertFalse(names.toString(), names.contains("Service"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsRowsDoTheirActions() throws Exception {
        HomeActivity home = settingsTab().get();
        assertEquals("1.0", text(home, R.id.version));
        // Home may start activities while it sets up, so the queue is drained first and each
        // clickRow() then sees only the intent its own click started.
        clearStarted();
        assertEquals(LanguageActivity.class.getName(), clickRow(home, R.id.languageLay).getComponent().getClassName());
        assertEquals(InstalledAppsActivity.class.getName(), clickRow(home, R.id.installedLay).getComponent().getClassName());
        assertEquals(SetalertActivity.class.getName(), clickRow(home, R.id.alertLay).getComponent().getClassName());
        // Sharing goes through a chooser, so the share intent itself is carried as the chooser's
        // EXTRA_INTENT.
        Intent chooser = clickRow(home, R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this awesome app: https://play.google.com/store/apps/details?id="
                + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // By default Robolectric does not check that an intent resolves, so the store-scheme link
        // is started as it is; the fallback test below turns that check on.
        assertEquals("market://details?id=" + app.getPackageName(), clickRow(home, R.id.rateApp).getDataString());
        assertEquals("https://privacy.example/policy", clickRow(home, R.id.privacyPlocy).getDataString());

        ((Switch) home.findViewById(R.id.switchGrid)).setChecked(true);
        // Checking the grid switch writes listgrid to the screenTime preferences at once, before
        // any other screen is opened.
        assertTrue(app.getSharedPreferences("screenTime", 0).getBoolean("listgrid", false));
        // Opening the screen-time tab after the switch, and letting its load finish, must give
        // that tab's list a grid layout.
        home.findViewById(R.id.screen_lay).performClick();
        settle();
        RecyclerView tab = home.findViewById(R.id.screentimerecyclerview_st);
        assertTrue(tab.getLayoutManager() instanceof GridLayoutManager);
    }

    // The dark-mode switch, both ways; the switches open in their saved state.
    @Test
    public void darkModeSwitchIsSavedAndApplied() throws Exception {
        // Grid is saved as on before Home opens, so its switch must start checked, while dark
        // mode, which was never saved, starts off.
        app.getSharedPreferences("screenTime", 0).edit().putBoolean("listgrid", true).commit();
        ActivityController<HomeActivity> home = settingsTab();
        assertTrue(((Switch) home.get().findViewById(R.id.switchGrid)).isChecked());
        assertFalse(((Switch) home.get().findViewById(R.id.switchDark)).isChecked());
        // Opening the tab alone must not change the process-wide night mode.
        assertEquals(nightMode, AppCompatDelegate.getDefaultNightMode());

        ((Switch) home.get().findViewById(R.id.switchDark)).setChecked(true);
        // Turning dark mode on changes the configuration, so loads and posted work are drained
        // before the state is read.
        settle();
        assertTrue(app.getSharedPreferences("screenTime", 0).getBoolean("darkmode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The activity's own configuration must report night, not just the AppCompat default.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                home.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // The settings tab is opened again, and the dark switch must show its saved on state.
        home.get().findViewById(R.id.setting_lay).performClick();
        settle();
        assertTrue(((Switch) home.get().findViewById(R.id.switchDark)).isChecked());
        ((Switch) home.get().findViewById(R.id.switchDark)).setChecked(false);
        settle();
        // With true as the fallback, this proves darkmode was written as false and not removed.
        assertFalse(app.getSharedPreferences("screenTime", 0).getBoolean("darkmode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                home.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    // Without a store app, rate opens the store's web page.
    @Test
    public void rateFallsBackToTheWebStorePage() throws Exception {
        HomeActivity home = settingsTab().get();
        // A browser that handles https links gives the web page an activity to resolve to.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that nothing handles throws, so the
        // store-scheme intent fails and the screen must fall back to the https page.
        shadowOf(app).checkActivities(true);
        clearStarted();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                clickRow(home, R.id.rateApp).getDataString());
    }

    /**
     * Builds the launch intent that every timeline screen reads: the package, the start and end
     * times, and isWeek only when one is given.
     */
    private Activity open(Class<? extends Activity> type, String isWeek) {
        // Passing a Long object makes Java choose the Serializable overload of putExtra, since
        // that needs no unboxing; the stored value is still a Long.
        Intent intent = new Intent(app, type).putExtra("packagename", CHAT)
                .putExtra("starttime", Long.valueOf(START)).putExtra("endtime", Long.valueOf(END));
        if (isWeek != null) {
            intent.putExtra("isWeek", isWeek);
        }
        return start(Robolectric.buildActivity(type, intent)).get();
    }

    /**
     * setup() runs create through resume and makes the window visible. The controller is recorded
     * for close(), and the looper is drained so posted work has run before the caller reads views.
     */
    private <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        opened.add(controller.setup());
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Home with the settings tab open. */
    private ActivityController<HomeActivity> settingsTab() throws Exception {
        // Work started while Home sets up is settled before the tab is clicked, and again
        // afterwards, so the tab's views are ready.
        ActivityController<HomeActivity> home = start(Robolectric.buildActivity(HomeActivity.class));
        settle();
        home.get().findViewById(R.id.setting_lay).performClick();
        settle();
        return home;
    }

    private Intent clickRow(Activity home, int id) {
        home.findViewById(id).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A second intent would mean the click started more than one screen, and this assertion
        // fails on it.
        assertNull(shadowOf(app).getNextStartedActivity());
        return started;
    }

    private void clearStarted() {
        // getNextStartedActivity removes what it returns, so the empty loop body pops intents
        // until none are left.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /**
     * Waits for an empty task on UsageLoadTask's executor and then runs whatever was posted to the
     * main looper, three rounds in a row, so work that passes between the background and the main
     * thread more than once can finish.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            // get() blocks until the task has run and rethrows any failure wrapped, which is why
            // settle() declares Exception.
            UsageLoadTask.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown rows as "date|usage|time" (date empty when hidden). */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.timeline_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView date = row.findViewById(R.id.date);
            // A hidden date adds an empty first field, so rows without dates start with a bar.
            rows.add((date.getVisibility() == View.VISIBLE ? date.getText() : "") + "|"
                    + ((TextView) row.findViewById(R.id.usagetv_tl)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.timetv_tl)).getText());
        }
        return rows;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Registers a package with a plain label so the name is available without resources. A
     * launcher app also gets a MAIN/LAUNCHER activity, which decides whether the installed list
     * shows it.
     */
    private void install(String pkg, String label, boolean launcher) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        if (launcher) {
            // The activity name only has to be unique within the package; nothing runs it.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Usage rows carry the session length in milliseconds in the usage-time field.
     */
    private static UsageDataRoom usage(String pkg, long start, long millis) {
        UsageDataRoom row = new UsageDataRoom();
        row.setMPackageName(pkg);
        row.setMStartTime(start);
        row.setMUsageTime(millis);
        return row;
    }

    private static NotificationUsageDataRoom note(String pkg, long start, long count) {
        NotificationUsageDataRoom row = new NotificationUsageDataRoom();
        row.setMPackageName(pkg);
        row.setMStartTime(start);
        row.setMUsageTime(count);
        return row;
    }

    private static AppLaunchUsageDataRoom launch(String pkg, long start, long count) {
        AppLaunchUsageDataRoom row = new AppLaunchUsageDataRoom();
        row.setMPackageName(pkg);
        row.setMStartTime(start);
        row.setMUsageTime(count);
        return row;
    }
}
