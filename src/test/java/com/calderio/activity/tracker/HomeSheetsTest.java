/*
 * Drives HomeActivity under Robolectric through its back-press sheets, the notification-permission
 * result and in-app update broadcasts. Outcomes are read from the shown dialogs, the screenTime
 * preferences, Robolectric's log and notification shadows, and the activities started. Each test
 * builds a fresh Home after clearing the update library's cached manager, and after setup and
 * every click it waits for Home's background usage loads so that what they post back has landed.
 * Back shows the rating sheet until a rating or a deferral is stored, and the exit sheet after
 * that.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.activity.SetalertActivity;
import com.calderio.activity.tracker.db.RoomDb;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.click.UsageLoadTask;

/** Home: rating and exit sheets, the notification, the in-app update listener and snackbar. */
@RunWith(RobolectricTestRunner.class)
public class HomeSheetsTest {
    /**
     * installStatus sends this action so that it reaches Home's update listener, as the snackbar
     * tests show.
     */
    private static final String INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    /**
     * Listed from the first star to the fifth; filled relies on this order to spot a gap.
     */
    private static final int[] STARS = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};

    private Application app;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private SharedPreferences prefs;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The update library keeps its manager, bound to the first test's application, in a static.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.play.core.appupdate.zzb"), "zza", null);
        // The preference file holding the ratedone and rate flags that decide which sheet back
        // opens.
        prefs = app.getSharedPreferences("screenTime", Context.MODE_PRIVATE);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
    }

    @After
    public void close() throws Exception {
        settle();
        // Done after the final settle, so no load is still using the database; dropping the static
        // keeps a later test from reusing a database opened for this one.
        if (RoomDb.instance != null) {
            RoomDb.instance.close();
            RoomDb.instance = null;
        }
    }

    /** Lets Home's usage load (and the screen-time tab's) finish, and runs what they post back. */
    private void settle() throws Exception {
        // Each round waits on an empty task queued behind the loads, then runs what they posted to
        // the main looper. A posted result can start another load, so three rounds cover both
        // Home's load and the screen-time tab's.
        for (int i = 0; i < 3; i++) {
            UsageLoadTask.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Dialog back() {
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private void click(Dialog sheet, int id) throws Exception {
        sheet.findViewById(id).performClick();
        settle();
    }

    /** The number of leading filled stars, failing if a filled star follows an empty one. */
    private static int filled(Dialog sheet) {
        int n = 0;
        for (int i = 0; i < STARS.length; i++) {
            ImageView star = sheet.findViewById(STARS[i]);
            // A star counts as filled only if its drawable was created from rate_fill.
            boolean full = shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.rate_fill;
            // n must equal i whenever a filled star is met, so with stars 1, 2 and 4 filled the
            // check fails at star 4, where n is 2.
            if (full) assertEquals("gap before star " + (i + 1), i, n++);
        }
        return n;
    }

    private boolean reviewAsked() {
        // A call to the review library leaves a PlayCore log line naming requestInAppReview, which
        // is taken as the sign that a review was requested.
        return ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(l -> l.msg.contains("requestInAppReview"));
    }

    private void installStatus(int status) throws Exception {
        Intent intent = new Intent(INSTALL_STATUS);
        // The extras carry this app's package name and the status number. Status 11 makes Home
        // show the install snackbar, and after status 4 the listener is gone, as the tests below
        // show.
        intent.putExtra("package.name", app.getPackageName());
        intent.putExtra("install.status", status);
        app.sendBroadcast(intent);
        settle();
    }

    @Test
    public void backRatingSheetFillsStarsAndFiveStarSubmitAsksForReview() throws Exception {
        Dialog sheet = back();
        assertNotNull(sheet.findViewById(R.id.submit));
        click(sheet, R.id.star_3);
        assertEquals(3, filled(sheet));
        // Going from three to five stars and back down to two shows that each tap sets the count
        // rather than only raising it.
        click(sheet, R.id.star_5);
        assertEquals(5, filled(sheet));
        click(sheet, R.id.star_2);
        assertEquals(2, filled(sheet));
        click(sheet, R.id.star_5);

        click(sheet, R.id.submit);
        assertFalse(sheet.isShowing());
        assertTrue(prefs.getBoolean("ratedone", false));
        assertTrue(prefs.getBoolean("rate", false));
        // The review request went to the Play review library; with no Play Store here it fails
        // and the failure is only logged.
        assertTrue(reviewAsked());
        assertTrue(ShadowLog.getLogsForTag(home.getTag()).stream()
                .anyMatch(l -> l.msg.equals("showRateApp: error")));
        assertFalse(home.isFinishing());

        // Rated: back now opens the exit sheet.
        assertNotNull(back().findViewById(R.id.exit));
    }

    @Test
    public void submitBelowFiveStarsClosesWithoutReviewAndNoStarKeepsTheSheet() throws Exception {
        Dialog sheet = back();
        // A submit with no star chosen is refused and the sheet stays up; only after a star is
        // picked does submit close it, here without a review because four is below five.
        click(sheet, R.id.submit);
        assertTrue(sheet.isShowing());
        click(sheet, R.id.star_4);
        click(sheet, R.id.submit);
        assertFalse(sheet.isShowing());
        assertTrue(prefs.getBoolean("ratedone", false));
        assertFalse(reviewAsked());
    }

    @Test
    public void maybeLaterSetsRateThenBackOpensExitSheetWhoseCancelCloses() throws Exception {
        Dialog sheet = back();
        click(sheet, R.id.maybelater);
        assertFalse(sheet.isShowing());
        // The default of true makes this fail if the key was never written, so it proves ratedone
        // was stored as false.
        assertFalse(prefs.getBoolean("ratedone", true));
        assertTrue(prefs.getBoolean("rate", false));
        assertFalse(reviewAsked());

        Dialog exit = back();
        assertNull(exit.findViewById(R.id.submit));
        // The exit sheet uses the usage_time text view for its title and has no submit button,
        // which is what tells the two sheets apart.
        assertEquals(app.getString(R.string.exit_title),
                ((TextView) exit.findViewById(R.id.usage_time)).getText().toString());
        click(exit, R.id.cancel);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void exitLeavesTheApp() throws Exception {
        prefs.edit().putBoolean("ratedone", true).commit();
        Dialog exit = back();
        // Exit ends the process: stop that here and check that it was asked for.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so the old manager can still be restored, while
        // checkExit turns System.exit into a SecurityException that unwinds out of performClick.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            exit.findViewById(R.id.exit).performClick();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // These hold because the sheet was dismissed and Home was finished before the exit call
        // that threw.
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationPermissionGrantedPostsAlertThatOpensSetalert() throws Exception {
        // Home asked for POST_NOTIFICATIONS with code 100 during setup, before any test step ran.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The test delivers the result to Home itself, after granting the permission in the shadow
        // so that posting is allowed.
        home.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("12345"));
        Notification n = shadowOf(nm).getNotification(12345);
        assertEquals("12345", n.getChannelId());
        assertEquals("Alert", shadowOf(n).getContentTitle().toString());
        assertEquals("This Is My Notification", shadowOf(n).getContentText().toString());

        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SetalertActivity.class.getName(), opened.getComponent().getClassName());
        // Masking limits the check to these two flags, so any other flags on the intent do not
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void notificationDeniedOrOtherCodePostsNothingAndGrantedIsNotAskedAgain() throws Exception {
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        home.onRequestPermissionsResult(100, perms, new int[] {PackageManager.PERMISSION_DENIED});
        home.onRequestPermissionsResult(7, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        // Empty permission and result arrays must be handled without posting anything and without
        // throwing.
        home.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission already granted, a newly set-up Home makes no request at all.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void downloadedUpdateShowsInstallSnackbarAndInstallCompletesIt() throws Exception {
        // On open the update info request failed quietly (no Play Store here).
        assertFalse(home.isFinishing());
        // The update-info request made on open failed, so no snackbar is up before a status
        // arrives.
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));

        installStatus(11);
        TextView text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", text.getText().toString());
        TextView install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());

        long errors = ShadowLog.getLogsForTag("PlayCore").size();
        // The action calls completeUpdate, which fails here; a rise in the count of PlayCore lines
        // is how the call is detected.
        install.performClick();
        settle();
        // completeUpdate went to the update library, which failed for want of a Play Store.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").size() > errors);
        assertFalse(home.isFinishing());
    }

    @Test
    public void installedStateAndStopRemoveTheUpdateListener() throws Exception {
        installStatus(4);
        // After status 4, a status 11 shows no snackbar, so the first Home's listener has been
        // removed.
        installStatus(11);
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));

        ActivityController<HomeActivity> other = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // Stopping the second Home must remove its listener too, so the status 11 sent after that
        // shows nothing on it.
        other.pause().stop();
        installStatus(11);
        assertNull(other.get().findViewById(com.google.android.material.R.id.snackbar_text));
    }
}
