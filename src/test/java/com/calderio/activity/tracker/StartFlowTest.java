/*
 * Walks a fresh install's screens under Robolectric. Each route is steered through the screenTime
 * preferences, the usage-stats app-op mode, the user's locked state and the shadow
 * UsageStatsManager, and the test reads where each screen leads from the activities the
 * application was asked to start. The night mode, the default Locale, the AdManager statics and
 * the RoomDb singleton outlive a test, so setUp and tearDown put them back, and setUp also empties
 * AppCompat's list of live activity delegates. The sync test reads the stored rows back through
 * UsageDao and compares them with what the fed events imply, filler rows included.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import app.click.UsageLoadTask;
import app.databinding.LanguageBaseBinding;
import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.activity.LanguageActivity;
import com.calderio.activity.tracker.activity.PermissionActivity;
import com.calderio.activity.tracker.activity.SplashActivity;
import com.calderio.activity.tracker.activity.SyncDataActivity;
import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.myapp.MyApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUserManager;

import core.AdManager;
import usage.database.UsageDao;

/** The start flow of a new install: splash, language, usage access, first sync. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Saved so it can be restored afterwards, because choosing a language changes the default
     * Locale for the whole process.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("screenTime", Context.MODE_PRIVATE);
        locale = Locale.getDefault();
        // a night-mode change recreates every live AppCompat activity: forget earlier tests' ones
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // These live in static fields, so they are reset here or the next test would start with
        // this one's state.
        AdManager.isReady = false;
        AdManager.adUtilNative = null;
        if (RoomDb.instance != null) RoomDb.instance.close();
        RoomDb.instance = null;
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's uid and package, the permission the splash
        // and permission screens check.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private void userState(ShadowUserManager.UserState state) {
        // Switches the current user between locked and unlocked, which decides whether sync
        // proceeds.
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setUserState(Process.myUserHandle(), state);
    }

    /** Idles the main looper until an activity is started (at most ~6 s), and returns it. */
    private Intent awaitStart() throws InterruptedException {
        // It sleeps in real time between idles so that work finishing off the main thread can post
        // back; peek leaves the intent queued for the final get.
        for (int i = 0; i < 60 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private String splashRoute() throws InterruptedException {
        // a changed night mode makes AppCompat recreate the splash in onCreate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = awaitStart();
        assertNotNull("no screen after the splash", next);
        // Half a second more, followed by another idle, checks that each launch starts exactly one
        // screen.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a second screen opened", shadowOf(app).getNextStartedActivity());
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        return next.getComponent().getClassName();
    }

    @Test
    public void splashOpensExactlyOneScreenByRoute() throws Exception {
        // With no preferences stored, the first route is the language screen.
        assertEquals(LanguageActivity.class.getName(), splashRoute());

        // Preferences pile up across the four calls, so each step meets one more condition:
        // language chosen, then usage access allowed, then sync done.
        prefs.edit().putBoolean("languageshowfirst", true).commit();
        usageAccess(AppOpsManager.MODE_DEFAULT);
        // offline: no consent or remote config, the 3.5 s timer alone navigates
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(PermissionActivity.class.getName(), splashRoute());
        assertFalse(((MyApplication) app).adEnabled);

        usageAccess(AppOpsManager.MODE_ALLOWED);
        assertEquals(SyncDataActivity.class.getName(), splashRoute());

        prefs.edit().putBoolean("syncdata", true).putBoolean("darkmode", true)
                .putString("language", "fr").putBoolean("rate", true).commit();
        // A synced install goes to Home, and on the way the splash applies the saved dark mode and
        // language and clears rate, as the next three checks show.
        assertEquals(HomeActivity.class.getName(), splashRoute());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertFalse("rate is reset until ratedone", prefs.getBoolean("rate", true));
    }

    @Test
    public void splashOverRunningAppFinishesAndOpensNothing() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // A splash that is not the task root must finish during setup.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        assertTrue(c.get().isFinishing());
        c.destroy();
        // Four seconds outlasts the 3.5 s timer, so even a timer that was already pending opens
        // nothing once the splash is gone.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void languageDoneSavesAppliesAndGoesOn() throws Exception {
        usageAccess(AppOpsManager.MODE_DEFAULT);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue("the default language is checked", activity.binding.rdEnglishButton.isChecked());

        activity.binding.rdGermanButton.performClick();
        // The buttons act as a single group, so picking German clears English.
        assertFalse(activity.binding.rdEnglishButton.isChecked());
        activity.binding.doneButton.performClick();

        assertEquals("de", prefs.getString("language", null));
        assertTrue(prefs.getBoolean("languageshowfirst", false));
        // Both the process default and the activity's own configuration switch to German at once.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Usage access is still in its default mode, so the language screen leads to the
        // permission screen and not to sync.
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the next screen shows its texts in the chosen language
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        // Built from the started intent, the permission screen picks up the German locale and
        // shows its button text in German.
        assertEquals("Zugriff erlauben", permission.binding.getPermitButton.getText().toString());
    }

    /** Each of the nine buttons: checked on open for its saved code, and saves its code when picked. */
    @Test
    public void eachLanguageButtonMatchesItsCode() {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        prefs.edit().putBoolean("syncdata", true).commit();
        // The codes follow the order of buttons(), so index i in one matches index i in the other.
        String[] codes = {"en", "pt", "es", "in", "de", "hi", "fr", "zh", "it"};
        for (int i = 0; i < codes.length; i++) {
            prefs.edit().putString("language", codes[i]).commit();
            LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            RadioButton[] buttons = buttons(activity.binding);
            for (int j = 0; j < buttons.length; j++) {
                assertEquals(codes[i] + " opens with button " + j, i == j, buttons[j].isChecked());
            }
            // Takes the next button, wrapping around: at i = 8, "it", the pick is 0, "en".
            int picked = (i + 1) % codes.length;
            buttons[picked].performClick();
            activity.binding.doneButton.performClick();
            assertEquals(codes[picked], prefs.getString("language", null));
            // Usage access and syncdata are both set, so done goes straight to Home.
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static RadioButton[] buttons(LanguageBaseBinding b) {
        return new RadioButton[] {b.rdEnglishButton, b.rdPortugueseButton, b.rdSpanishButton,
                b.rdIndonesianButton, b.rdGermanButton, b.rdHindiButton, b.rdFrenchButton,
                b.rdChineseButton, b.rdItalianButton};
    }

    @Test
    public void permissionButtonOpensSettingsAndReturnWithAccessGoesToSync() {
        usageAccess(AppOpsManager.MODE_DEFAULT);
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class).setup();
        // The button sends the user to the system usage-access settings and leaves this screen
        // open to return to.
        c.get().binding.getPermitButton.performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(c.get().isFinishing());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Coming back runs restart, start and resume; with access now allowed, the screen moves on
        // to sync, finishes, and turns the ad flag on.
        c.pause().stop().restart().start().resume();
        assertEquals(SyncDataActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        assertTrue(((MyApplication) app).adEnabled);
    }

    /**
     * Local wall-clock time on the day daysBack days before today, with seconds and milliseconds
     * zeroed; Calendar.add rolls over months and years as needed.
     */
    private static long at(int daysBack, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -daysBack);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    @Test
    public void syncStoresUsageHistoryAndOpensHome() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        userState(ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED);
        var usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Four days back: unlock at 10:00, com.a in front 10:01 to 10:11, com.b 10:50 to 11:10
        // with a type-10 event at 10:55, lock at 11:12.
        usm.addEvent("android", at(4, 10, 0), UsageEvents.Event.KEYGUARD_HIDDEN);
        usm.addEvent("com.a", at(4, 10, 1), UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent("com.a", at(4, 10, 11), UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent("com.b", at(4, 10, 50), UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent("com.b", at(4, 10, 55), 10);
        usm.addEvent("com.b", at(4, 11, 10), UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent("android", at(4, 11, 12), UsageEvents.Event.KEYGUARD_SHOWN);
        // Three days back holds only an unlock from 22:00 to 22:05, so there is no app use that
        // day.
        usm.addEvent("android", at(3, 22, 0), UsageEvents.Event.KEYGUARD_HIDDEN);
        usm.addEvent("android", at(3, 22, 5), UsageEvents.Event.KEYGUARD_SHOWN);
        // One day back: unlock at 11:00 with a type-10 event for com.a, com.a in front 11:01 to
        // 11:31, lock at 11:40.
        usm.addEvent("android", at(1, 11, 0), UsageEvents.Event.KEYGUARD_HIDDEN);
        usm.addEvent("com.a", at(1, 11, 0), 10);
        usm.addEvent("com.a", at(1, 11, 1), UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent("com.a", at(1, 11, 31), UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent("android", at(1, 11, 40), UsageEvents.Event.KEYGUARD_SHOWN);

        ActivityController<SyncDataActivity> c = Robolectric.buildActivity(SyncDataActivity.class).setup();
        c.get().getBinding().syncButton.performClick();
        assertEquals(View.VISIBLE, c.get().getBinding().animation.getVisibility());
        Intent next = awaitStart();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        assertTrue(prefs.getBoolean("syncdata", false));
        UsageDao dao = RoomDb.roomConfig.getDatabase(app).getUsageDao();
        long now = System.currentTimeMillis();
        // com.a's 10 minutes are 600000 ms, and its 30 minutes one day back are 1800000. com.b's
        // 20 minutes become 599000 ms from 10:50, one second short of ten minutes, plus a full
        // 600000 ms from 11:00.
        List<String> expected = List.of("com.a@" + at(4, 10, 1) + "=600000",
                // a session across an hour is split at the hour
                "com.b@" + at(4, 10, 50) + "=599000", "com.b@" + at(4, 11, 0) + "=600000",
                "com.a@" + at(1, 11, 1) + "=1800000");
        // Usage fillers fall on three and two days back, the days with no app use between the
        // first and last synced days; none is stored after the last synced day.
        assertEquals(expected, stored(dao.getUsageRoomsBetween(0, now).stream()
                .map(r -> new Object[] {r.getMPackageName(), r.getMStartTime(), r.getMUsageTime()}), 3, 2));
        // Only two sessions are stored as launches, each counted once; com.a's 10:01 session four
        // days back is not among them.
        assertEquals(List.of("com.b@" + at(4, 10, 50) + "=1", "com.a@" + at(1, 11, 1) + "=1"),
                stored(dao.getAppLaunchesBetween(0, now).stream()
                        .map(r -> new Object[] {r.getMPackageName(), r.getMStartTime(), r.getMUsageTime()}), 3, 2));
        // Type-10 events become notification rows, one each, at the event's own time.
        assertEquals(List.of("com.b@" + at(4, 10, 55) + "=1", "com.a@" + at(1, 11, 0) + "=1"),
                stored(dao.getNotificationsBetween(0, now).stream()
                        .map(r -> new Object[] {r.getMPackageName(), r.getMStartTime(), r.getMUsageTime()}), 3, 2));
        // 22:00 to 11:00 two days later is under 48 hours and still leaves the day between empty
        assertEquals(List.of("unlock@" + at(4, 10, 0) + "=0", "unlock@" + at(3, 22, 0) + "=0", "unlock@" + at(1, 11, 0) + "=0"),
                stored(dao.getUnlockCountsBetween(0, now).stream().map(r -> new Object[] {
                        r.getMUnlockCount() == 1 ? "unlock" : null, r.getMStartTime(), r.getMUsageTime()}), 2));
        // Unlock rows are told from fillers by a count of 1, and fillers must have usage 0. The
        // session lookup gives the latest unlock start, 11:00 one day back.
        assertEquals(at(1, 11, 0), dao.getLastSessionBackupTime());
    }

    /**
     * The rows as "package@start=usage", checking that the filler rows (no package, no usage) are
     * one on each empty day between the synced ones (days back), and no more.
     */
    private static List<String> stored(Stream<Object[]> rows, int... emptyDaysBack) {
        // A row whose first element is null is a filler: it must have usage 0 and is recorded by
        // its start of day. Every other row becomes "package@start=usage".
        List<String> real = new ArrayList<>();
        List<Long> fillerDays = new ArrayList<>();
        rows.forEach(r -> {
            if (r[0] == null) {
                assertEquals(0L, r[2]);
                fillerDays.add(day((Long) r[1]));
            } else {
                real.add(r[0] + "@" + r[1] + "=" + r[2]);
            }
        });
        List<Long> emptyDays = new ArrayList<>();
        // Noon of each listed day, reduced to the start of that day, so the match is by day and
        // not by exact time; order matters, so days back are listed from oldest to newest.
        for (int daysBack : emptyDaysBack) emptyDays.add(day(at(daysBack, 12, 0)));
        assertEquals(emptyDays, fillerDays);
        return real;
    }

    private static long day(long millis) {
        // Uses the app's own start-of-day rule, so filler days are compared the way the sync
        // placed them.
        return UsageLoadTask.Companion.startOfDay(millis);
    }

    @Test
    public void syncWaitsWhileUserLocked() throws Exception {
        userState(ShadowUserManager.UserState.STATE_RUNNING_LOCKED);
        SyncDataActivity activity = Robolectric.buildActivity(SyncDataActivity.class).setup().get();
        activity.getBinding().syncButton.performClick();
        // One empty task and one idle give the sync time to start and post back; with the user
        // locked it goes no further, leaving the animation up, the button hidden and nothing
        // stored.
        UsageLoadTask.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().animation.getVisibility());
        assertEquals(View.INVISIBLE, activity.getBinding().syncButton.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(prefs.getBoolean("syncdata", false));
    }
}
