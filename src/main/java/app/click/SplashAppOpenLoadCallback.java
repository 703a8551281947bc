/*
 * Receives the result of loading the splash app-open ad. On failure it clears the stored ad,
 * resets the shared showing flag, cancels the splash screen's scheduled task and moves on. On
 * success it stores the ad, and if the splash is still waiting to start, it cancels the scheduled
 * task and shows the ad with a callback that handles the ad's end.
 */
package app.click;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calderio.activity.tracker.activity.SplashActivity;

import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import core.AdManager;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;


    public SplashAppOpenLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToLoad(adError);
        activity.appOpenAd = null;
        AdManager.adShowing = false;

        Log.e(activity.logTag, "spOpen onAdFailedToLoad cancel scheduledFuture: " + adError.getMessage());
        Future scheduledFuture = activity.scheduledIntent;
        if (scheduledFuture != null) {
            // The scheduled task is cancelled before navigateNext so that it cannot run after this
            // call has already moved the splash on.
            scheduledFuture.cancel(true);
        }
        activity.navigateNext();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "openAd");
        super.onAdLoaded(appOpenAd);
        activity.appOpenAd = appOpenAd;

        Log.e(activity.logTag, "onAdLoaded cancel scheduledFuture: ");
        // When the splash is no longer waiting, the ad is only kept in the field and is not shown
        // here.
        if (!activity.startupPending) {
            return;
        }
        Future scheduledFuture = activity.scheduledIntent;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        // This callback is attached before show(), so no event is missed. Dismissal or a show
        // failure then clears the ad and calls navigateNext.
        appOpenAd.setFullScreenContentCallback(new SplashFullScreenCallback(activity));
        appOpenAd.show(activity);
    }
}
