package app.click;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import core.PlayCoreUpdateManager;
import core.UpdateCompleteTask;
import core.UpdateController;
import app.screentime.listener.AppLaunchesFragment;
import app.screentime.listener.NotificationsFragment;
import app.screentime.listener.ScreenTimeFragment;
import app.screentime.listener.SettingsFragment;
import install.UpdateInstallException;
import res.ColorResolver;
import service.PlayLogger;
import service.ServiceBridge;
import support.ContextSupport;

/**
 * Handles taps on the home bottom bar. Positions 0 to 3 select a tab, and any other position
 * finishes an in-app update.
 */
public final class HomeNavClickListener implements View.OnClickListener {
    public final int position;
    public final HomeActivity homeActivity;


    public HomeNavClickListener(HomeActivity homeActivity, int position) {
        this.position = position;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        // The label and icon numbers do not follow the position. Position 0 uses label3/icon3, 1
        // uses label1, 2 uses label2 and 3 uses label4.
        switch (position) {
            case 0:
                // Screen Time tab click
                int RC = HomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                // Every tab is reset to gray first, so after the next lines only the tapped tab
                // shows blue_sky and its filled icon.
                homeActivity.setNavTintGray();
                Object shared = ContextSupport.shared;
                int i = ColorResolver.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().label3.setTextColor(i);
                homeActivity.getBinding().icon3.setImageResource(R.drawable.screen_fill);
                // A new fragment instance is created on every tap, even when the same tab is
                // tapped again.
                homeActivity.showFragment(new ScreenTimeFragment());
                break;
            case 1:
                // App Launches tab click
                int RC1 = HomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                Object shared1 = ContextSupport.shared;
                int i1 = ColorResolver.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().label1.setTextColor(i1);
                homeActivity.getBinding().icon1.setImageResource(R.drawable.launch_fill);
                homeActivity.showFragment(new AppLaunchesFragment());
                break;
            case 2:
                // Notifications tab click
                int RC2 = HomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                Object shared2 = ContextSupport.shared;
                int i2 = ColorResolver.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().label2.setTextColor(i2);
                homeActivity.getBinding().icon2.setImageResource(R.drawable.noti_fill);
                homeActivity.showFragment(new NotificationsFragment());
                break;
            case 3:
                // Settings tab click
                int RC3 = HomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                Object shared3 = ContextSupport.shared;
                int i3 = ColorResolver.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().label4.setTextColor(i3);
                homeActivity.getBinding().icon4.setImageResource(R.drawable.setting_fill);
                homeActivity.showFragment(new SettingsFragment());
                break;
            default:
                // Complete a downloaded update
                int RC4 = HomeActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                // With no update manager the tap does nothing.
                if (homeActivity.updateManager != null) {
                    UpdateController manager = homeActivity.updateManager;
                    String packageName = manager.context.getPackageName();
                    PlayCoreUpdateManager playCoreMgr = manager.playCoreManager;
                    ServiceBridge playCoreSvc = playCoreMgr.serviceBridge;
                    // Without a service bridge nothing is posted. Error code -9 is logged and a
                    // failed task is built instead.
                    if (playCoreSvc == null) {
                        Object[] arr = new Object[]{-9};
                        PlayLogger logger = PlayCoreUpdateManager.logger;


                        logger.getClass();
                        // Level 6 is Log.ERROR, so the message is only formatted when the PlayCore
                        // tag logs at error level.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", arr));
                        }
                        Task<Void> task = Tasks.forException(new UpdateInstallException(-9, 0));
                    } else {

                        Object[] arr = new Object[]{packageName};
                        PlayCoreUpdateManager.logger.debug("completeUpdate(%s)", arr);
                        TaskCompletionSource source = new TaskCompletionSource<Object>();

                        // Both tasks share one completion source. The outer task (mode 2) runs on
                        // the bridge handler and carries the inner task (mode 1).
                        UpdateCompleteTask task = new UpdateCompleteTask(playCoreMgr, source, source, packageName, 1);
                        UpdateCompleteTask task2 = new UpdateCompleteTask(playCoreSvc, source, source, task, 2);
                        Handler handler = playCoreSvc.getHandler();
                        // Posting keeps the work on the bridge's own thread. The result task is
                        // not observed here, so a failed update is not reported back.
                        handler.post(task2);
                        Task<Void> voidTask = source.getTask();
                    }
                }
                break;
        }
    }
}
