/*
 * Logs that the mobile ads SDK has finished initializing, using the log tag of either the splash
 * screen or the application object, depending on the type chosen at construction. The
 * initialization status is checked for null but its contents are never read, so adapter-level
 * results are not logged.
 */
package app.click;

import android.content.ContextWrapper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.calderio.activity.tracker.activity.SplashActivity;
import com.calderio.activity.tracker.myapp.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final int type;                    // 0 = SplashActivity, otherwise MyApplication
    /**
     * Must be a SplashActivity when type is 0 and a MyApplication otherwise; the cast in the
     * callback throws ClassCastException on a mismatch.
     */
    public final ContextWrapper context;      // Typed as ContextWrapper (superclass covers both)


    public InitCompleteListener(ContextWrapper context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        if (type == 0) {
            // SplashActivity: log "initilize SDk Done"
            SplashActivity activity = (SplashActivity) context;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(status, "it");
            Log.d(activity.logTag, "initilize SDk Done");
        } else {
            // MyApplication: log "initilize SDk Done"
            MyApplication app = (MyApplication) context;
            Intrinsics.checkNotNullParameter(app, "this$0");
            Intrinsics.checkNotNullParameter(status, "it");
            Log.d(app.tag, "initilize SDk Done");
        }
    }
}
