/*
 * One listener class serves the home screen's bottom navigation and its update action, and the
 * position passed at construction picks the action. Positions 0 to 3 reset all tabs to gray,
 * highlight the chosen tab's label and icon in sky blue, and swap in a new instance of that tab's
 * fragment. Any other position asks the update manager to install an update that has already
 * downloaded.
 */
package app.click;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import app.screentime.listener.AppLaunchesFragment;
import app.screentime.listener.NotificationsFragment;
import app.screentime.listener.ScreenTimeFragment;
import app.screentime.listener.SettingsFragment;

public final class HomeNavClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, so each tab needs its own listener created with its own index;
     * values outside 0 to 3, including negatives, select the update action.
     */
    public final int position;
    public final HomeActivity homeActivity;


    public HomeNavClickListener(HomeActivity homeActivity, int position) {
        this.position = position;
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                // Screen Time tab click
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                // Graying every tab first means only the tab highlighted next stays colored,
                // whichever tab was active before.
                homeActivity.setNavTintGray();
                int screenTimeTint = ContextCompat.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().screenTimeLabel.setTextColor(screenTimeTint);
                homeActivity.getBinding().screenTimeIcon.setImageResource(R.drawable.screen_fill);
                // A new fragment is built on every click, so tapping the tab that is already
                // selected still replaces it with a fresh instance, and the old instance's state
                // is not kept.
                homeActivity.showFragment(new ScreenTimeFragment());
                break;
            case 1:
                // App Launches tab click
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                int launchesTint = ContextCompat.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().launchLabel.setTextColor(launchesTint);
                homeActivity.getBinding().launchIcon.setImageResource(R.drawable.launch_fill);
                homeActivity.showFragment(new AppLaunchesFragment());
                break;
            case 2:
                // Notifications tab click
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                int notificationsTint = ContextCompat.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().notificationsLabel.setTextColor(notificationsTint);
                homeActivity.getBinding().notificationsIcon.setImageResource(R.drawable.noti_fill);
                homeActivity.showFragment(new NotificationsFragment());
                break;
            case 3:
                // Settings tab click
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                homeActivity.setNavTintGray();
                int settingsTint = ContextCompat.getColor(homeActivity, R.color.blue_sky);
                homeActivity.getBinding().settingsLabel.setTextColor(settingsTint);
                homeActivity.getBinding().settingsIcon.setImageResource(R.drawable.setting_fill);
                homeActivity.showFragment(new SettingsFragment());
                break;
            default:
                // Complete a downloaded update
                Intrinsics.checkNotNullParameter(this.homeActivity, "this$0");
                // With no update manager the click does nothing.
                if (homeActivity.updateManager != null) {
                    AppUpdateManager manager = homeActivity.updateManager;
                    // The result task is not observed here, so a failed update is not reported
                    // back.
                    manager.completeUpdate();
                }
                break;
        }
    }
}
