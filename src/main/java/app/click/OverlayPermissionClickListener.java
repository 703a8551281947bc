/*
 * Handles the two buttons of the overlay-permission screen. One opens the system page for granting
 * this package the draw-over-other-apps access, and the other closes the screen.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.calderio.activity.tracker.activity.OverlayPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final int position;  // 0 = allow, otherwise cancel/back
    public final OverlayPermissionActivity activity;


    public OverlayPermissionClickListener(OverlayPermissionActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            // "Allow" button
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // If access is already granted, the allow button does nothing and the screen stays
            // open.
            if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                // The outcome returns to the activity's result handler with request code 0 once
                // the user leaves the settings page.
                activity.startActivityForResult(intent, 0);
            }
        } else {
            // "Back/Cancel" button
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            activity.finish();
        }
    }
}
