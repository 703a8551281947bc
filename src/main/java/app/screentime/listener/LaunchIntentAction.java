/*
 * Runs after an interstitial: proceed() opens the timeline activity for one app and passes the
 * package name, the start and end times, and the fragment's period under "isWeek". The mode chosen
 * in the constructor picks both the fragment type and the activity: launches, notifications or
 * screen time.
 */
package app.screentime.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.FragmentAdCallback;

import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.activity.ScreenTimeLine;

public final class LaunchIntentAction implements FragmentAdCallback {
    /**
     * mode must match the fragment's class: 0 for AppLaunchesFragment, 1 for
     * NotificationsFragment, anything else for ScreenTimeFragment. A mismatch throws
     * ClassCastException in proceed().
     */
    public LaunchIntentAction(Fragment fragment, String packageName, Long startTime, Long endTime, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.packageName = packageName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int mode;
    public final Fragment fragment;
    public final String packageName;
    public final Long startTime;
    public final Long endTime;


    @Override
    public void proceed() {
        switch (mode) {
            case 0 -> {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                Intent intent = new Intent(frag.getContext(), AppLaunchtimeLineActivity.class);
                intent.putExtra("packagename", packageName);
                // Long values use the Serializable overload of putExtra, so a null time is stored
                // as null instead of being unboxed.
                intent.putExtra("starttime", startTime);
                intent.putExtra("endtime", endTime);
                // Despite the key, the value is the period string, such as "day", "hour" or
                // "week", not a boolean.
                intent.putExtra("isWeek", frag.selectedPeriod);
                frag.startActivity(intent);
            }
            case 1 -> {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                Intent intent = new Intent(frag.getContext(), NotificationTimeLine.class);
                intent.putExtra("packagename", packageName);
                intent.putExtra("starttime", startTime);
                intent.putExtra("endtime", endTime);
                intent.putExtra("isWeek", frag.period);
                frag.startActivity(intent);
            }
            default -> {
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                Intent intent = new Intent(frag.getContext(), ScreenTimeLine.class);
                intent.putExtra("packagename", packageName);
                intent.putExtra("starttime", startTime);
                intent.putExtra("endtime", endTime);
                intent.putExtra("isWeek", frag.period);
                frag.startActivity(intent);
            }
        }

    }
}
