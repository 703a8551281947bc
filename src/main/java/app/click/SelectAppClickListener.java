/*
 * Handles the app picker's back and save buttons, chosen by the position given at construction.
 * Save first shows an interstitial ad, and the selection is stored only when the ad flow finishes,
 * through the completion action of type 0.
 */
package app.click;

import android.view.View;

import com.calderio.activity.tracker.activity.SelectAppActivity;

import app.ads.ActivityInterstitialLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAppClickListener implements View.OnClickListener {
    public final int position;
    public final SelectAppActivity activity;


    public SelectAppClickListener(SelectAppActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            // Back button
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            activity.onBackPressed();
        } else {
            // Save button
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            ActivityInterstitialLoader loader = activity.loaderHelper;
            // A null loader means the activity has not set one up yet; the click then fails with
            // an uninitialized-property exception and nothing is saved.
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adUtilIntertitial");
                throw null;
            }
            loader.showInterstitial(new AdCompletionAction(activity, 0));
        }
    }
}
