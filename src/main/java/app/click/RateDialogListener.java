package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.RateDialog;
import app.playcore.PlayCoreLogger;
import app.playcore.ServiceConnectionManager;
import app.playcore.ServiceRunnable;
import app.playerror.PlayCoreException;
import app.playtasks.TaskRemovalListener;
import app.review.ReviewService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.calderio.activity.tracker.activity.HomeActivity;

/**
 * type 0, which the two-argument constructor always sets, submits the rating. Type 1 closes with
 * "ratedone" false. Any other type exits the app.
 */
public final class RateDialogListener implements View.OnClickListener {
    static void onPreExecute(HomeActivity defaultDialog, RateDialog rd) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(rd, "$dialog");
        Intrinsics.checkNotNullParameter(defaultDialog, "this$0");
        rd.dismiss();

        // Each flag is written with both apply and commit. commit blocks this thread until the
        // write finishes.
        SharedPreferences.Editor editor = defaultDialog.getSharedPref().editor;
        editor.putBoolean("ratedone", false);
        editor.apply();
        editor.commit();

        SharedPreferences.Editor editor1 = defaultDialog.getSharedPref().editor;
        editor1.putBoolean("rate", true);
        editor1.apply();
        editor1.commit();
    }

    static void onPostExecute(HomeActivity defaultDialog, RateDialog rd) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultDialog, "this$0");
        Intrinsics.checkNotNullParameter(rd, "$dialog");
        int rating = defaultDialog.selectedRating;
        // selectedRating is 2 only after five stars (see StarRatingListener). Only that choice
        // asks for an in-app review. Rating 1 just dismisses, and any other value leaves the
        // dialog open.
        if (rating == 2) {
            Context applicationContext = defaultDialog.getApplicationContext();
            // Falls back to the activity itself when there is no application context.
            if (applicationContext == null) {
                applicationContext = defaultDialog;
            }
            Context context = applicationContext;
            Object[] logArgs = new Object[1];
            com.google.android.play.core.review.b_2 reviewManager =
                    new com.google.android.play.core.review.b_2(new ReviewService(context));
            ReviewService service = reviewManager.a;
            PlayCoreLogger logger = ReviewService.LOGGER;
            logArgs[0] = service.packageName;
            logger.log("requestInAppReview (%s)", logArgs);
            Task task;
            // With no service connection, the returned task fails at once. The error is logged
            // only when the tag allows ERROR level (6).
            if (service.connection == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            PlayCoreLogger.format(logger.tag,
                            "Play Store app is either not installed or not the official version", noArgs));
                }
                task = Tasks.forException(new PlayCoreException(-1, 1));
            } else {
                TaskCompletionSource source = new TaskCompletionSource<>();
                ServiceConnectionManager connection = service.connection;
                ServiceRunnable request = new ServiceRunnable(service, source, source, 2);
                // The source is registered and its completion listener attached under the
                // connection lock.
                synchronized (connection.lock) {
                    connection.pendingSources.add(source);
                    source.getTask().addOnCompleteListener(new TaskRemovalListener(connection, source, 1));
                }
                synchronized (connection.lock) {
                    // requestCount goes up on every request. A count already above zero only logs
                    // at DEBUG level (3).
                    if (connection.requestCount.getAndIncrement() > 0) {
                        PlayCoreLogger connectionLogger = connection.logger;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", PlayCoreLogger.format(connectionLogger.tag, "Already connected to the service.", noArgs));
                        }
                    }
                }
                // The request runs later on the connection's handler, so the task is still pending
                // here.
                ServiceRunnable post = new ServiceRunnable(connection, source, request, 0);
                connection.getHandler().post(post);
                task = source.getTask();
            }
            Intrinsics.checkNotNullExpressionValue(task, "reviewManager.requestReviewFlow()");
            task.addOnCompleteListener(new ReviewCompleteListener(reviewManager, defaultDialog));
            // The dialog closes without waiting for the review task.
            rd.dismiss();
        } else if (rating == 1) {
            rd.dismiss();
        }

        // Both flags are set to true on every rating, including one that is neither 1 nor 2.
        SharedPreferences.Editor editor = defaultDialog.getSharedPref().editor;
        editor.putBoolean("ratedone", true);
        editor.apply();
        editor.commit();

        SharedPreferences.Editor editor1 = defaultDialog.getSharedPref().editor;
        editor1.putBoolean("rate", true);
        editor1.apply();
        editor1.commit();
    }

    static void onUpdateProgress(RateDialog rd, HomeActivity defaultActivity) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(rd, "$dialog");
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        rd.dismiss();
        defaultActivity.finishAffinity();
        // Ends the process, so nothing after this runs.
        System.exit(0);
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onPostExecute(activity, dialog);
                break;
            case 1:
                onPreExecute(activity, dialog);
                break;
            default:
                onUpdateProgress(dialog, activity);
                break;
        }
    }

    public final int type;
    public final HomeActivity activity;
    public final RateDialog dialog;

    public RateDialogListener(HomeActivity activity, RateDialog dialog) {
        this.type = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    public RateDialogListener(RateDialog dialog, HomeActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }
}
