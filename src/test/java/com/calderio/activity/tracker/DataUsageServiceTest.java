/*
 * Runs the foreground usage watch under Robolectric against a shadow UsageStatsManager. Resume and
 * pause events are timed in minutes before a fixed now, the main looper is then advanced, and the
 * test reads which activity the application was asked to start. Setup shifts the default time zone
 * so that now falls at local noon, which keeps every event, all within the last 100 minutes, on
 * the same local day as the alerts' day names.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calderio.activity.tracker.activity.AlertOverlayActivity;
import com.calderio.activity.tracker.model.Apps;
import com.calderio.activity.tracker.service.DataUsageService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import prefs.SharedPrefHelper;

/** The usage watch: which app in front, past its limit today, gets the limit screen. */
@RunWith(RobolectricTestRunner.class)
public class DataUsageServiceTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    private static final long MIN = 60_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowUsageStatsManager usage;
    private long now;
    private String today, otherDay;
    private TimeZone zone;

    @Before
    public void atNoon() {
        // The service reads the wall clock: pick a time zone where it is about noon now, so all the
        // test's usage falls on "today".
        now = System.currentTimeMillis();
        // The UTC minute of the day is (now / MIN) mod 1440, and the offset that turns it into
        // 12:00 is folded into (-720, 720]. At 15:30 UTC, 720 - 930 = -210, floorMod gives 1230,
        // which is above 720 and becomes -210, so GMT-03:30. At 03:00 UTC it is 540, so GMT+09:00.
        long minutes = Math.floorMod(12 * 60 - (now / MIN) % (24 * 60), 24 * 60);
        if (minutes > 12 * 60) minutes -= 24 * 60;
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        // Read after the zone change, so this is the weekday at local noon in the new zone.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        today = DAYS[day - 1];
        // The following weekday, with Saturday (7) wrapping to index 0, Sunday; an alert set for
        // it must not fire today.
        otherDay = DAYS[day % 7];
        usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static Apps alert(String pkg, String limit, String day) {
        // substring(12) strips the twelve characters of "org.example.", so "org.example.maps" is
        // named "maps", the name the limit screen's extra is checked against.
        return new Apps(pkg, pkg.substring(12), limit, true, true, false, false, new ArrayList<>(Arrays.asList(day)));
    }

    private void event(String pkg, long minutesAgo, int type) {
        usage.addEvent(pkg, now - minutesAgo * MIN, type);
    }

    /** pkg in front from `from` to `to` minutes ago. */
    private void used(String pkg, long from, long to) {
        event(pkg, from, UsageEvents.Event.ACTIVITY_RESUMED);
        event(pkg, to, UsageEvents.Event.ACTIVITY_PAUSED);
    }

    /** Lets the watch run its next check. */
    private static void tick() {
        // Moves the paused main looper's clock 3 seconds forward and runs every task that falls
        // due in that span.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private DataUsageService start(Apps... alerts) {
        new SharedPrefHelper(app).saveAppList(Arrays.asList(alerts));
        return Robolectric.buildService(DataUsageService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void opensTheLimitScreenOnlyForTheAppInFrontPastItsLimitToday() {
        DataUsageService service = start(alert("org.example.maps", "0 hr 30 min", today),
                alert("org.example.mail", "1 hr 0 min", today),
                alert("org.example.news", "0 hr 5 min", otherDay));
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(DataUsageService.CHANNEL_ID));

        used("org.example.maps", 100, 60);   // 40 min today, then in the background
        used("org.example.mail", 59, 20);    // 39 min of its hour
        event("org.example.news", 19, UsageEvents.Event.ACTIVITY_RESUMED);   // 19 min, limit on another day
        // At this check maps has 40 of its 30 minutes but is in the background, mail has 39 of 60,
        // and news is in front but its limit is for another weekday, so nothing opens.
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());
        event("org.example.news", 3, UsageEvents.Event.ACTIVITY_PAUSED);
        event("org.example.mail", 3, UsageEvents.Event.ACTIVITY_RESUMED);    // 42 min, in front
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());

        event("org.example.mail", 1, UsageEvents.Event.ACTIVITY_PAUSED);
        // Maps comes back to the front: 40 + 1 = 41 minutes against a limit of 30, the first case
        // here that is both in front and past a limit set for today.
        event("org.example.maps", 1, UsageEvents.Event.ACTIVITY_RESUMED);    // 41 min of 30, in front
        tick();
        Intent limit = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertOverlayActivity.class.getName(), limit.getComponent().getClassName());
        assertEquals("maps", limit.getStringExtra("appnameforalert"));
        assertEquals("org.example.maps", limit.getStringExtra("apppackageforalert"));
        tick();
        // Maps is still past its limit and still in front, yet the next check opens no second
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());   // once per crossing
    }

    @Test
    public void anAppWithItsAlertOffIsLeftAloneUntilTheAlertIsTurnedOn() {
        Apps maps = alert("org.example.maps", "0 hr 10 min", today);
        maps.setAlert(false);
        start(maps);
        event("org.example.maps", 20, UsageEvents.Event.ACTIVITY_RESUMED);
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());

        maps.setAlert(true);
        // The changed list is saved while the service runs, and the very next check acts on it, so
        // the watch reads the alerts during its checks and not only at start.
        new SharedPrefHelper(app).saveAppList(Arrays.asList(maps));
        tick();
        assertEquals("org.example.maps", shadowOf(app).getNextStartedActivity().getStringExtra("apppackageforalert"));
    }
}
