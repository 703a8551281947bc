package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.db.RoomDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.click.UsageLoadTask;

@RunWith(RobolectricTestRunner.class)
public class HomeSheetsTest {
    private Application app;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
    }

    @After
    public void close() throws Exception {
        settle();
        if (RoomDb.instance != null) {
            RoomDb.instance.close();
            RoomDb.instance = null;
        }
    }

    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            UsageLoadTask.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void explore() throws Exception {
        System.out.println("BOUND: " + shadowOf(app).getBoundServiceConnections());
        Intent s;
        while ((s = shadowOf(app).getNextStartedService()) != null) System.out.println("SVC " + s);
        System.out.println("REG: " + shadowOf(app).getRegisteredReceivers().size());
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
            System.out.println("  " + w.broadcastReceiver + " " + w.intentFilter.getAction(0));
        Intent i = new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        i.putExtra("package.name", app.getPackageName());
        i.putExtra("install.status", 11);
        app.sendBroadcast(i);
        settle();
        System.out.println("SNACK view: " + home.findViewById(com.google.android.material.R.id.snackbar_text));
        home.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " showing " + d.isShowing());
        System.out.println("LASTPERM " + shadowOf(home).getLastRequestedPermission().requestCode);
    }
}
