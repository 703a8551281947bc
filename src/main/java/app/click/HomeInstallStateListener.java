/*
 * Reacts to in-app update progress for the home screen. A finished download triggers the
 * activity's update prompt, and a finished install detaches this listener from the activity's
 * update manager.
 */
package app.click;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.calderio.activity.tracker.activity.HomeActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class HomeInstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity homeActivity;

    public HomeInstallStateListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * DOWNLOADED shows the update snackbar. INSTALLED detaches this listener, so it gets no further
     * updates. Other codes are only logged.
     */
    @Override
    public void onStateUpdate(InstallState state) {
      int statusCode = state.installStatus();
        if (statusCode == InstallStatus.DOWNLOADED) {
            HomeActivity.showUpdateSnackbar(homeActivity);
        } else if (statusCode == InstallStatus.INSTALLED) {
          AppUpdateManager manager = homeActivity.updateManager;
            // The manager field can be null, and then nothing is unregistered and the listener
            // stays attached.
            if (manager != null) {
                manager.unregisterListener(this);
            }
        } else {

            // Every other status code, such as pending, downloading, failed or canceled, is only
            // logged and leaves the UI unchanged.
            Log.i("aaaaaaaa", "InstallStateUpdatedListener: state: " + statusCode);
        }
    }
}
