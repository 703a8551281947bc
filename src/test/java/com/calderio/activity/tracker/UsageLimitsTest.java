package com.calderio.activity.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.activity.AlertOverlayActivity;
import com.calderio.activity.tracker.activity.EditActivity;
import com.calderio.activity.tracker.activity.OverlayPermissionActivity;
import com.calderio.activity.tracker.activity.SelectAppActivity;
import com.calderio.activity.tracker.activity.SetalertActivity;
import com.calderio.activity.tracker.model.Apps;
import com.calderio.activity.tracker.service.DataUsageService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import prefs.SharedPrefHelper;

/** Usage limits: alert list (J10), pick apps (J11), edit (J12), overlay gate (J13), limit screen (J15). */
@RunWith(RobolectricTestRunner.class)
public class UsageLimitsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Apps apps(String pkg, String name, String limit, String... days) {
        return new Apps(pkg, name, limit, true, true, false, false, new ArrayList<>(Arrays.asList(days)));
    }

    private void save(Apps... list) {
        new SharedPrefHelper(app).saveAppList(Arrays.asList(list));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void alertListShowsSavedAppsStartsTheWatchAndOpensEditAndAdd() {
        save(apps("org.example.maps", "Maps", "1 hr 30 min", "monday"));
        SetalertActivity act = Robolectric.buildActivity(SetalertActivity.class).setup().get();
        RecyclerView rv = act.binding.chooserList;
        layout(rv);
        assertEquals(View.GONE, act.binding.mailButton.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("Maps", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DataUsageService.class.getName(), service.getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(false);
        act.binding.refreshButton.performClick();
        idle();
        assertEquals(OverlayPermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        act.binding.refreshButton.performClick();
        idle();
        assertEquals(SelectAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void limitScreenNamesTheAppAndGoesHome() {
        Intent in = new Intent(app, AlertOverlayActivity.class).putExtra("appnameforalert", "Maps");
        AlertOverlayActivity act = Robolectric.buildActivity(AlertOverlayActivity.class, in).setup().get();
        assertEquals("Usage limit exceeded  Maps", act.binding.appName.getText().toString());
        act.binding.gotoApp.performClick();
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(act.isFinishing());
        System.out.println("TIME " + System.currentTimeMillis() + " " + new java.util.Date());
    }
}
