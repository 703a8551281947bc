/*
 * Runs after an interstitial ad closes, with the type given at construction choosing the next
 * step. For the app picker it merges any previously saved apps into the current selection, stores
 * the result through the shared-preference helper and closes the screen. For the alert screen it
 * checks the two permission helpers and then overlay access. It opens either the
 * overlay-permission screen or the app picker, and otherwise falls back to a vendor
 * permission-editor intent.
 */
package app.click;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.calderio.activity.tracker.activity.OverlayPermissionActivity;
import com.calderio.activity.tracker.activity.SelectAppActivity;
import com.calderio.activity.tracker.activity.SetalertActivity;

import java.util.Collection;

import app.ads.ActivityAdCallback;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AdCompletionAction implements ActivityAdCallback {

    public final int type;        // 0 = SelectAppActivity, otherwise SetalertActivity
    /**
     * proceed casts this to the concrete activity that matches type, so a mismatched activity
     * throws ClassCastException there.
     */
    public final AppCompatActivity owner;


    public AdCompletionAction(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void proceed() {
        if (type == 0) {
            // SelectAppActivity — save selected apps and finish
            SelectAppActivity activity = (SelectAppActivity) owner;
            Log.d(activity.tag, "iniListner: size selected " + activity.selectedList.size());
            Log.d(activity.tag, "iniListner:select appp========  " + activity.selectedList);

            // Stored apps are added to the selection before saving, so a save keeps earlier
            // choices instead of replacing them with only the apps picked now.
            Collection saved = activity.getSharedPref().getSavedApps();
            if (!saved.isEmpty()) {
                Collection savedList = activity.getSharedPref().getSavedApps();
                activity.selectedList.addAll(savedList);
            }
            activity.getSharedPref().saveApps(activity.selectedList);
            activity.finish();
            return;
        }

        // SetalertActivity — check both permission conditions before starting
        SetalertActivity activity = (SetalertActivity) owner;
        // The picker is reached only when both helper checks pass; if either one is false, control
        // drops through to the permission-editor intent below.
        if (activity.checkAppOpAllowed(activity)) {
            Boolean hiddenOverlay = activity.checkHiddenAppOpAllowed(activity);
            Intrinsics.checkNotNull(hiddenOverlay);
            if (hiddenOverlay) {
                // Overlay access is checked last, so when both helper checks are true but overlay
                // permission is missing, the user sees the overlay screen before the picker.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.startActivity(new Intent(activity, OverlayPermissionActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, SelectAppActivity.class));
                }
                return;
            }
        }

        // MIUI fallback
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        // On a device without this editor activity the start throws; the exception is printed and
        // the user stays on the current screen.
        try {
            activity.startActivityForResult(intent, activity.overlayRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
