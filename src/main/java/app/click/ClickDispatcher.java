/*
 * Routes a view click to one of eight actions, picked by the type int fixed at construction and
 * applied to the single target object also passed in. Types 0 to 6 cast target to a particular
 * activity or dialog, then go home, go back, finish, dismiss or open usage-access settings. Any
 * other type treats target as a SyncDataActivity and starts a usage load. Each branch casts
 * target, so a target of the wrong class throws ClassCastException and every creator must pair
 * type and target correctly.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calderio.activity.tracker.activity.AlertOverlayActivity;
import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.EditActivity;
import com.calderio.activity.tracker.activity.HomeActivity;
import com.calderio.activity.tracker.activity.InstalledAppsActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.activity.PermissionActivity;
import com.calderio.activity.tracker.activity.SyncDataActivity;

public final class ClickDispatcher implements View.OnClickListener {

    // Runs the click action selected by the type given at construction.
    private void runClickAction(int type) {
        // Type and target must agree: new ClickDispatcher(dialog, 3) dismisses that
        // BottomSheetDialog, while new ClickDispatcher(dialog, 0) fails on the cast to
        // AlertOverlayActivity.
        switch (type) {
        case 0: {
            AlertOverlayActivity activity = (AlertOverlayActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.goHome();
            break;
        } case 1: {
            ComponentActivity activity = (AppLaunchtimeLineActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            break;
        } case 2: {
            ComponentActivity activity = (EditActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            break;
        } case 3: {
            AppCompatDialog dialog = (BottomSheetDialog) target;
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
            break;
        } case 4: {
            Activity activity = (InstalledAppsActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            break;
        } case 5: {
            ComponentActivity activity = (NotificationTimeLine) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            break;
        } case 6: {
            PermissionActivity activity = (PermissionActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Opens the system usage-access screen only while the permission is still missing, so
            // a click after it is granted does nothing.
            if (!activity.hasUsageStatsPermission()) {
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }

            break;
        } default: {
            SyncDataActivity activity = (SyncDataActivity) target;
            Intrinsics.checkNotNullParameter(activity, "this$0");

            // Swaps the sync button for the loading animation before the unlock check, so the swap
            // happens even when no load is started below.
            activity.getBinding().animation.setVisibility(View.VISIBLE);
            activity.getBinding().syncButton.setVisibility(View.INVISIBLE);

            UserHandle userHandle = activity.userHandle;
            boolean isUserUnlocked;
            // A null user handle counts as locked, so no load runs.
            if (userHandle != null) {
                UserManager userManager = activity.userManager;
                // userManager must be non-null whenever userHandle is set, or this check throws.
                Intrinsics.checkNotNull(userManager);
                isUserUnlocked = userManager.isUserUnlocked(userHandle);
            } else {
                isUserUnlocked = false;
            }

            if (isUserUnlocked) {
                // The load starts only for an unlocked user, and execute gets an empty Integer
                // array as its arguments.
                UsageLoadTask loadTask = new UsageLoadTask(activity, 1);
                loadTask.execute(new Integer[0]);
            }
            break;
        }
        }
    }

    /**
     * Held as a plain Object so one listener class can serve every screen, with each branch
     * casting it to what that type expects.
     */
    public final Object target;

    public final int type;

    /**
     * Arguments come as target first, then type.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, and the action depends only on the stored type.
        runClickAction(type);
    }
}
