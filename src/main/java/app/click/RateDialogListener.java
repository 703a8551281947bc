/*
 * Handles the three buttons of the rating bottom sheet on HomeActivity, chosen by a type int: 0
 * submits, 1 is "maybe later", and any other value exits the app. Submit reads the star choice
 * already stored in activity.selectedRating, may start the in-app review flow, and records the
 * rating as done. Later only records it as not done. Both paths set the "rate" flag to true,
 * marking the prompt as shown either way.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.calderio.activity.tracker.activity.HomeActivity;

public final class RateDialogListener implements View.OnClickListener {
    static void maybeLater(HomeActivity activity, BottomSheetDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();

        // Sets ratedone to false while rate is set to true below, so the prompt counts as shown
        // though no rating was given.
        SharedPreferences.Editor editor = activity.getSharedPref().editor;
        editor.putBoolean("ratedone", false);
        editor.apply();
        editor.commit();

        SharedPreferences.Editor editor1 = activity.getSharedPref().editor;
        editor1.putBoolean("rate", true);
        editor1.apply();
        editor1.commit();
    }

    static void submitRating(HomeActivity activity, BottomSheetDialog dialog) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The star listeners set this field: 2 means five stars and starts the review flow, and 1
        // means fewer stars and only closes the sheet. Any other value leaves the dialog open,
        // though the flags below are still written as if a rating was done.
        int rating = activity.selectedRating;
        if (rating == 2) {
            Context applicationContext = activity.getApplicationContext();
            // Uses the activity itself as the context when the application context is null.
            if (applicationContext == null) {
                applicationContext = activity;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            // Without the Play Store the returned task fails, and ReviewCompleteListener only logs.
            Task task = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(task, "reviewManager.requestReviewFlow()");
            // The sheet is dismissed right after the review request starts, without waiting for
            // the task to finish.
            task.addOnCompleteListener(new ReviewCompleteListener(reviewManager, activity));
            dialog.dismiss();
        } else if (rating == 1) {
            dialog.dismiss();
        }

        SharedPreferences.Editor editor = activity.getSharedPref().editor;
        editor.putBoolean("ratedone", true);
        editor.apply();
        editor.commit();

        SharedPreferences.Editor editor1 = activity.getSharedPref().editor;
        editor1.putBoolean("rate", true);
        editor1.apply();
        editor1.commit();
    }

    static void exitApp(BottomSheetDialog dialog, HomeActivity activity) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        // Closes every activity in the task, then ends the process, so nothing after this method
        // runs.
        activity.finishAffinity();
        System.exit(0);
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                submitRating(activity, dialog);
                break;
            case 1:
                maybeLater(activity, dialog);
                break;
            default:
                exitApp(dialog, activity);
                break;
        }
    }

    public final int type;
    public final HomeActivity activity;
    public final BottomSheetDialog dialog;

    /**
     * The two-argument form always builds a submit listener (type 0).
     */
    public RateDialogListener(HomeActivity activity, BottomSheetDialog dialog) {
        this.type = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * This form takes the dialog first and the activity second, the opposite of the two-argument
     * constructor.
     */
    public RateDialogListener(BottomSheetDialog dialog, HomeActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }
}
