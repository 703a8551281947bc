/*
 * Handles two buttons on the screen-time line screen. The first checks the screen's overlay and
 * usage-stats helpers and then the real overlay permission. It goes to the edit screen when all
 * three pass, to the overlay-permission screen when only the last is missing, and to a vendor
 * permission-editor intent when either helper check fails. The second button acts as back.
 */
package app.click;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calderio.activity.tracker.activity.OverlayPermissionActivity;
import com.calderio.activity.tracker.activity.ScreenTimeLine;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTimeLineClickListener implements View.OnClickListener {
    public final int position;  // 0 = permission check, otherwise back button
    public final ScreenTimeLine screenTimeLine;


    public ScreenTimeLineClickListener(ScreenTimeLine screenTimeLine, int position) {
        this.position = position;
        this.screenTimeLine = screenTimeLine;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            // Check permissions, then continue or fall back to the MIUI permission editor
            Intrinsics.checkNotNullParameter(screenTimeLine, "this$0");

            if (screenTimeLine.isOverlayAllowed(screenTimeLine)) {
                Boolean usageStatsAllowed = screenTimeLine.isUsageStatsAllowed(screenTimeLine);
                // The helper returns a boxed Boolean, and a null result throws here instead of
                // being treated as false.
                Intrinsics.checkNotNull(usageStatsAllowed);
                if (usageStatsAllowed) {
                    if (!Settings.canDrawOverlays(screenTimeLine)) {
                        Intent intent = new Intent(screenTimeLine, OverlayPermissionActivity.class);
                        intent.putExtra("isfromother", true);
                        screenTimeLine.startActivity(intent);
                        return;
                    }
                    screenTimeLine.openEditScreen();
                    return;
                }
            }
            // MIUI fallback — open Miui permission editor
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", screenTimeLine.getPackageName());
            try {
                // The result returns to the screen with its own request code; if no activity
                // handles the intent, the exception is printed and nothing else happens.
                screenTimeLine.startActivityForResult(intent, screenTimeLine.overlayRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // "Back" button
            Intrinsics.checkNotNullParameter(screenTimeLine, "this$0");
            screenTimeLine.onBackPressed();
        }
    }
}
