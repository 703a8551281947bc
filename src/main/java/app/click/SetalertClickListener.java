/*
 * Handles the alert screen's next and back buttons. Next shows an interstitial ad and passes the
 * permission checks and navigation to the completion action of type 1, so they run only after the
 * ad flow ends.
 */
package app.click;

import android.view.View;

import com.calderio.activity.tracker.activity.SetalertActivity;

import app.ads.ActivityInterstitialLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SetalertClickListener implements View.OnClickListener {
    public final int position;  // 0 = next button, otherwise back button
    public final SetalertActivity activity;


    public SetalertClickListener(SetalertActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            // "Next" button — show the interstitial, then continue
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            ActivityInterstitialLoader loader = activity.loaderHelper;
            // Without a loader the click throws an uninitialized-property exception, so next
            // cannot move on until the activity has set up its loader.
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUtilIntertitial");
                throw null;
            }
            loader.showInterstitial(new AdCompletionAction(activity, 1));
        } else {
            // "Back" button
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            activity.onBackPressed();
        }
    }
}
