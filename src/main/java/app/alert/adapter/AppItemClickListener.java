/*
 * Click listener that AppListAdapter attaches to three views of each app row, where action chooses
 * what a tap does. Every branch reads the adapter's type and time range when the tap happens, not
 * when the row is bound, so a range set later by setData is what gets forwarded. Action 0 forwards
 * to the adapter's OnIntentClickListener and action 1 to its OnTimerClickListener. Any other value
 * starts a timeline activity directly.
 */
package app.alert.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.calderio.activity.tracker.activity.AppLaunchtimeLineActivity;
import com.calderio.activity.tracker.activity.NotificationTimeLine;
import com.calderio.activity.tracker.activity.ScreenTimeLine;
import com.calderio.activity.tracker.model.AppModel;

public final class AppItemClickListener implements View.OnClickListener {
    /**
     * The row layout uses 0, the timer icon 1 and the pre-icon 2, as set in
     * AppListAdapter.onBindViewHolder. Any value other than 0 or 1 takes the default branch.
     */
    public final int action;
    public final AppListAdapter adapter;
    public final AppModel appModel;

    public AppItemClickListener(AppListAdapter adapter, AppModel appModel, int action) {
        this.action = action;
        this.adapter = adapter;
        this.appModel = appModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AppListAdapter listAdapter = this.adapter;
        AppModel appModel = this.appModel;
        switch (action) {
            case 0:
                // These Kotlin checks throw NullPointerException, naming the captured value, if
                // the adapter or model is null.
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appModel, "$appModel");
                String type = listAdapter.type;
                Log.d(listAdapter.logTag, "onBindViewHolder: current type " + type);
                // areEqual is null-safe, so a null or unknown type matches none of the three cases
                // and the tap does nothing.
                boolean isScreenTime = Intrinsics.areEqual(type, listAdapter.screenTimeType);
                OnIntentClickListener intentListener = listAdapter.intentClickListener;
                if (isScreenTime) {
                    intentListener.onScreenTimeClick(appModel.getPackageName(), listAdapter.startTime, listAdapter.endTime);
                    return;
                } else if (Intrinsics.areEqual(type, listAdapter.appLaunchType)) {
                    intentListener.onAppLaunchClick(appModel.getPackageName(), listAdapter.startTime, listAdapter.endTime);
                    return;
                } else if (Intrinsics.areEqual(type, listAdapter.notificationType)) {
                    intentListener.onNotificationClick(appModel.getPackageName(), listAdapter.startTime, listAdapter.endTime);
                    return;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appModel, "$appModel");
                // The timer path passes the whole model rather than the package name and time
                // range.
                listAdapter.timerClickListener.onTimerClick(appModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appModel, "$appModel");
                String screenTimeType = listAdapter.screenTimeType;
                String rowType = listAdapter.type;
                boolean opensScreenTime = Intrinsics.areEqual(rowType, screenTimeType);
                Context context = listAdapter.context;
                // A screen-time type opens ScreenTimeLine and an app-launch type opens
                // AppLaunchtimeLineActivity. Every other type, including null, opens
                // NotificationTimeLine, whereas action 0 ignores unknown types.
                Intent intent = opensScreenTime ? new Intent(context, ScreenTimeLine.class) : Intrinsics.areEqual(rowType, listAdapter.appLaunchType) ? new Intent(context, AppLaunchtimeLineActivity.class) : new Intent(context, NotificationTimeLine.class);
                // The package name and the adapter's current range go along as extras under these
                // three keys.
                intent.putExtra("packagename", appModel.getPackageName());
                intent.putExtra("starttime", listAdapter.startTime);
                intent.putExtra("endtime", listAdapter.endTime);
                context.startActivity(intent);
                return;
        }
    }
}
