/*
 * Tracks the splash app-open ad once it has been shown. Showing sets the shared ad-showing flag,
 * while dismissal or a failure to show clears the stored ad, resets the flag and continues to the
 * next screen. The splash therefore moves on whichever way the ad ends.
 */
package app.click;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.calderio.activity.tracker.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import core.AdManager;

public final class SplashFullScreenCallback extends FullScreenContentCallback {

    public final SplashActivity activity;


    public SplashFullScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        activity.appOpenAd = null;
        AdManager.adShowing = false;
        Log.e(activity.logTag, "spOpen onAdDismissedFullScreenContent: ");
        activity.navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        activity.appOpenAd = null;
        AdManager.adShowing = false;
        Log.e(activity.logTag, "spOpen onAdFailedToShowFullScreenContent: " + adError.getMessage());
        activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // This is the only callback that sets the flag to true; the other two set it back to
        // false.
        AdManager.adShowing = true;
        Log.d(activity.logTag, "onAdShowedFullScreenContent: ");
    }
}
