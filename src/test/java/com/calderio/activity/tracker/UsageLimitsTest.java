/*
 * Exercises the usage-limit screens under Robolectric: the alert list, the app picker, the limit
 * editor, the overlay-permission gate and the over-limit screen. The saved alert list in
 * SharedPrefHelper is the state they share. Tests seed it with save(), open a screen, drive its
 * views, then read the list back with saved() or check the next intent the application was asked
 * to start. Overlay permission and app-op modes are set through Robolectric shadows before each
 * click, because the screens branch on them.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.activity.AlertOverlayActivity;
import com.calderio.activity.tracker.activity.EditActivity;
import com.calderio.activity.tracker.activity.OverlayPermissionActivity;
import com.calderio.activity.tracker.activity.SelectAppActivity;
import com.calderio.activity.tracker.activity.SetalertActivity;
import com.calderio.activity.tracker.model.Apps;
import com.calderio.activity.tracker.service.DataUsageService;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.AppsJsonConverter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import prefs.SharedPrefHelper;

/** Usage limits: alert list, pick apps, edit, overlay gate, limit screen. */
@RunWith(RobolectricTestRunner.class)
public class UsageLimitsTest {
    /**
     * The Robolectric application for the running test; preferences and started intents are all
     * read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wraps the days in an ArrayList because Arrays.asList returns a fixed-size list, and the
     * screens may add days to the list or remove them.
     */
    private static Apps apps(String pkg, String name, String limit, String... days) {
        return new Apps(pkg, name, limit, true, true, false, false, new ArrayList<>(Arrays.asList(days)));
    }

    private void save(Apps... list) {
        new SharedPrefHelper(app).saveAppList(Arrays.asList(list));
    }

    private List<Apps> saved() {
        return new SharedPrefHelper(app).getAppList();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 4000 pixel size, so the RecyclerView binds
     * its rows and getChildAt and findViewHolderForAdapterPosition return them.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /**
     * Pops the next started intent and returns its class name; if nothing was started it throws
     * instead of returning null.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CheckBox box(Activity act, int id) {
        return act.findViewById(id);
    }

    private void installLauncherApp(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Opens the editor with the entry as JSON in the apps extra and isadded marking whether it is
     * a new entry.
     */
    private EditActivity edit(Apps a, boolean isAdded) {
        Intent in = new Intent(app, EditActivity.class)
                .putExtra("apps", new AppsJsonConverter().toJson(a)).putExtra("isadded", isAdded);
        return Robolectric.buildActivity(EditActivity.class, in).setup().get();
    }

    /** Scrolls the wheel as a finger would until it shows the value. */
    private static void pick(NumberPicker picker, int value) {
        // Scrolls 5 pixels per step, positive while the value is above the target. The 2000-step
        // cap stops a wheel that never reaches the value, and the assertion below then fails.
        for (int i = 0; i < 2000 && picker.getValue() != value; i++) {
            picker.scrollBy(0, picker.getValue() > value ? 5 : -5);
        }
        assertEquals(value, picker.getValue());
    }

    @Test
    public void alertListShowsSavedAppsStartsTheWatchAndOpensAddAndEdit() {
        save(apps("org.example.maps", "Maps", "1 hr 30 min", "monday"));
        SetalertActivity act = Robolectric.buildActivity(SetalertActivity.class).setup().get();
        RecyclerView rv = act.binding.appsList;
        layout(rv);
        // A non-empty list hides the no-data image.
        assertEquals(View.GONE, act.binding.noDataImage.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("Maps", text(row, R.id.app_name));
        assertEquals("1 hr 30 min", text(row, R.id.usage_time));
        // A non-empty alert list starts DataUsageService when the screen opens.
        assertEquals(DataUsageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Without overlay permission Add goes to the gate; once the permission is granted, the
        // same button goes to SelectAppActivity.
        ShadowSettings.setCanDrawOverlays(false);
        act.binding.addButton.performClick();
        idle();
        assertEquals(OverlayPermissionActivity.class.getName(), nextStarted());
        ShadowSettings.setCanDrawOverlays(true);
        act.binding.addButton.performClick();
        idle();
        assertEquals(SelectAppActivity.class.getName(), nextStarted());

        // Editing a row passes the entry as JSON and closes the list screen.
        row.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Maps", new AppsJsonConverter().deserialize(Apps.class, edit.getStringExtra("apps")).getAppname());
        assertTrue(act.isFinishing());
    }

    @Test
    public void emptyListShowsNoDataAndARunningWatchIsNotStartedAgain() {
        SetalertActivity empty = Robolectric.buildActivity(SetalertActivity.class).setup().get();
        // An empty list shows the no-data image and starts no service.
        assertEquals(View.VISIBLE, empty.binding.noDataImage.getVisibility());
        assertNull(shadowOf(app).getNextStartedService());

        // Reporting DataUsageService as already running means a non-empty list must not start it a
        // second time.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DataUsageService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Arrays.asList(running));
        save(apps("org.example.maps", "Maps", "1 hr 30 min", "monday"));
        Robolectric.buildActivity(SetalertActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void addWithTheMiuiOpDeniedOpensItsEditorThenSelectAppOnReturn() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // The op is set to ignored for this app, so Add takes the editor branch even though
        // overlay permission is granted.
        shadowOf(ops).setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(true);
        SetalertActivity act = Robolectric.buildActivity(SetalertActivity.class).setup().get();
        act.binding.addButton.performClick();
        idle();
        // The editor is started for a result with request code 2, so the screen can react when the
        // user returns.
        ShadowActivity.IntentForResult miui = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", miui.intent.getAction());
        assertEquals(2, miui.requestCode);

        // The op is allowed before the result is delivered, and only then does the return lead on
        // to SelectAppActivity.
        shadowOf(ops).setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(act).receiveResult(miui.intent, Activity.RESULT_OK, null);
        assertEquals(SelectAppActivity.class.getName(), nextStarted());
    }

    @Test
    public void selectAppListsLauncherAppsAndDoneSavesTheChecked() throws Exception {
        installLauncherApp("org.example.maps", "Maps");
        installLauncherApp("org.example.mail", "Mail");
        // Maps already has an alert, so its row must hide the select box; Mail has none and can be
        // checked.
        save(apps("org.example.maps", "Maps", "0 hr 45 min", "monday"));
        SelectAppActivity act = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        RecyclerView rv = act.binding.rvApps;
        layout(rv);
        View maps = null, mail = null;
        // Row order is not assumed, so each row is found by its shown name.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.app_name).equals("Maps")) maps = row;
            if (text(row, R.id.app_name).equals("Mail")) mail = row;
        }
        assertEquals(View.GONE, maps.findViewById(R.id.select).getVisibility());
        CompoundButton check = mail.findViewById(R.id.select);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.setChecked(true);
        act.binding.done.performClick();
        idle();
        // After Done, the new Mail entry comes first with the default 1 hr 1 min limit and a
        // single day, and the Maps entry keeps its place after it.
        List<Apps> saved = saved();
        assertEquals(2, saved.size());
        assertEquals("Mail", saved.get(0).getAppname());
        assertEquals("1 hr 1 min", saved.get(0).getApplimittime());
        assertEquals(1, saved.get(0).getList().size());   // today's weekday
        assertEquals("Maps", saved.get(1).getAppname());
        // Done also closes the picker.
        assertTrue(act.isFinishing());
    }

    @Test
    public void editShowsTheLimitSavesItTogglesAndDeletes() {
        Apps maps = apps("org.example.maps", "Maps", "1 hr 30 min", "monday", "friday");
        save(maps);
        // isadded false opens the editor on the existing saved entry.
        EditActivity act = edit(maps, false);
        assertEquals("Maps", act.binding.appName.getText().toString());
        // The 1 hr 30 min limit is split across the hour and minute wheels as 1 and 30.
        assertEquals(1, act.binding.hourPicker.getValue());
        assertEquals(30, act.binding.minutePicker.getValue());
        assertTrue(box(act, R.id.chkmonday).isChecked());
        assertTrue(box(act, R.id.chkfriday).isChecked());
        assertFalse(box(act, R.id.chksunday).isChecked());
        assertEquals("ON", act.binding.switchLabel.getText().toString());

        // Turning the switch off is saved at once, before Save is clicked, as the next assertion
        // on saved() shows.
        act.binding.alertSwitch.setChecked(false);
        assertEquals("OFF", act.binding.switchLabel.getText().toString());
        assertFalse(saved().get(0).isAlert());

        // Hour 2 with the minute left at 30 gives 2 hr 30 min; unchecking Monday leaves only
        // Friday.
        pick(act.binding.hourPicker, 2);
        box(act, R.id.chkmonday).setChecked(false);
        act.binding.saveButton.performClick();
        idle();
        assertEquals("2 hr 30 min", saved().get(0).getApplimittime());
        assertEquals(Arrays.asList("friday"), saved().get(0).getList());
        // Save returns to the alert list and closes the editor.
        assertEquals(SetalertActivity.class.getName(), nextStarted());
        assertTrue(act.isFinishing());

        EditActivity del = edit(maps, false);
        del.binding.deleteButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(saved().isEmpty());
        assertTrue(del.isFinishing());
    }

    @Test
    public void editOfANewAppRejectsNoLimitAndNoDayThenAddsItOnce() {
        save(apps("org.example.maps", "Maps", "1 hr 30 min", "monday"));
        // A null day list with the alert off stands for an app that was just picked and never
        // saved.
        Apps mail = new Apps("org.example.mail", "Mail", "1 hr 1 min", false, false, false, false, null);
        EditActivity act = edit(mail, true);
        // Zero hours and zero minutes must be refused with a toast, and nothing is added to the
        // list.
        pick(act.binding.hourPicker, 0);
        pick(act.binding.minutePicker, 0);
        act.binding.saveButton.performClick();
        idle();
        assertEquals("Please Select at least one minute", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().size());

        // With 20 minutes the limit passes, but no day is checked yet, so the second toast appears
        // and the editor stays open.
        pick(act.binding.minutePicker, 20);
        act.binding.alertSwitch.setChecked(true);
        act.binding.saveButton.performClick();
        idle();
        assertEquals("please Select One Day At-least ", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        box(act, R.id.chkmonday).setChecked(true);
        act.binding.saveButton.performClick();
        idle();
        List<Apps> stored = saved();
        assertEquals(2, stored.size());   // Save again after the toast added it no second time
        assertEquals("Mail", stored.get(0).getAppname());
        // The hour wheel still reads 0, so the limit text keeps the zero hour.
        assertEquals("0 hr 20 min", stored.get(0).getApplimittime());
        assertEquals(Arrays.asList("monday"), stored.get(0).getList());
        assertTrue(stored.get(0).isAlert());
        assertTrue(stored.get(0).getAppselected());
        assertTrue(act.isFinishing());
    }

    @Test
    public void overlayGateOpensSettingsThenSelectAppOnceGranted() {
        // The gate starts without permission, so its permit button sends the user to the system
        // overlay settings for this package.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<OverlayPermissionActivity> c = Robolectric.buildActivity(OverlayPermissionActivity.class).setup();
        c.get().binding.getPermitButton.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming stands in for the user coming back from settings; with permission
        // granted, the gate moves on to SelectAppActivity and closes.
        c.pause().resume();
        assertEquals(SelectAppActivity.class.getName(), nextStarted());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void overlayGateFromAnotherScreenOnlyClosesAndCancelCloses() {
        ShadowSettings.setCanDrawOverlays(false);
        Intent in = new Intent(app, OverlayPermissionActivity.class).putExtra("isfromother", true);
        ActivityController<OverlayPermissionActivity> c = Robolectric.buildActivity(OverlayPermissionActivity.class, in).setup();
        ShadowSettings.setCanDrawOverlays(true);
        c.pause().resume();
        // When opened with isfromother, the gate closes on return and starts nothing, so the
        // calling screen carries on.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(c.get().isFinishing());

        ShadowSettings.setCanDrawOverlays(false);
        OverlayPermissionActivity other = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
        // Cancel closes the gate while the permission is still off.
        other.binding.cancelButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void limitScreenNamesTheAppAndGoesHome() {
        Intent in = new Intent(app, AlertOverlayActivity.class).putExtra("appnameforalert", "Maps");
        AlertOverlayActivity act = Robolectric.buildActivity(AlertOverlayActivity.class, in).setup().get();
        // The name from appnameforalert is appended after the fixed message, with two spaces
        // between them.
        assertEquals("Usage limit exceeded  Maps", act.binding.appName.getText().toString());
        // Each getNextStartedActivity call removes the intent it returns, so the two assertions
        // below check two different started intents: one with the home category and one in this
        // app's own package.
        act.binding.gotoApp.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(act.isFinishing());
    }
}
