package app.screentime.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.AdCallback2;

import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.activity.ScreenTimeLine;

/**
 * Navigation to the per-app timeline, run after the interstitial step. The mode picks both the
 * fragment class and the target activity.
 */
public final class LaunchIntentAction implements AdCallback2 {
    public LaunchIntentAction(Fragment fragment, String appLaunchModel, Long usageTime, Long notificationmodel, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.appLaunchModel = appLaunchModel;
        // The times are kept boxed, so a null start or end reaches the intent instead of failing
        // on unboxing.
        this.usageTime = usageTime;
        this.notificationmodel = notificationmodel;
    }

    public final int mode;
    public final Fragment fragment;
    public final String appLaunchModel;
    public final Long usageTime;
    public final Long notificationmodel;


    @Override
    public void proceed() {
        // The fragment must still be attached when this runs, because startActivity on a detached
        // fragment throws IllegalStateException.
        switch (mode) {
            case 0 -> {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                Intent intent = new Intent(frag.getContext(), AppLaunchtimeLineActivity.class);
                // "starttime" carries usageTime and "endtime" carries notificationmodel, whatever
                // their names suggest.
                intent.putExtra("packagename", appLaunchModel);
                intent.putExtra("starttime", usageTime);
                intent.putExtra("endtime", notificationmodel);
                // For launches this is the period string "day", "week" or "hour", not a boolean.
                intent.putExtra("isWeek", frag.selectedPeriod);
                frag.startActivity(intent);
            }
            case 1 -> {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                Intent intent = new Intent(frag.getContext(), NotificationTimeLine.class);
                intent.putExtra("packagename", appLaunchModel);
                intent.putExtra("starttime", usageTime);
                intent.putExtra("endtime", notificationmodel);
                intent.putExtra("isWeek", frag.period);
                frag.startActivity(intent);
            }
            default -> {
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                Intent intent = new Intent(frag.getContext(), ScreenTimeLine.class);
                intent.putExtra("packagename", appLaunchModel);
                intent.putExtra("starttime", usageTime);
                intent.putExtra("endtime", notificationmodel);
                intent.putExtra("isWeek", frag.period);
                frag.startActivity(intent);
            }
        }

    }
}
