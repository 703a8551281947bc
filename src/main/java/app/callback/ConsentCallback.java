/*
 * Every instance implements all four listener interfaces, but each method casts owner for one kind
 * only and none checks kind. A method must therefore be reached only through the instance built
 * for it; otherwise the cast throws ClassCastException.
 */
package app.callback;

import android.util.Log;

import com.calderio.activity.tracker.activity.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.ads.NativeAdManager;
import app.click.InitCompleteListener;
import app.events.DatabaseFunction;

/**
 * One class for several callbacks; kind picks the body.
 * 19: the consent step is over (form dismissed or not needed); owner is the SplashActivity, which
 * then starts the ads SDK and fetches Remote Config.
 * 20: the splash's native ad preload has loaded; owner is the NativeAdManager that caches it.
 * 21: the consent info update failed; owner is the kind-19 callback, which goes on the same way.
 * 9: the event-metadata cursor reader of app/events; it reads nothing and returns null.
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, NativeAd.OnNativeAdLoadedListener,
        DatabaseFunction {
    public final Object owner;
    public final int kind;

    public ConsentCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = (SplashActivity) owner;
        // A null formError is the normal case; with or without an error, the SDK start and config
        // fetch below always run.
        if (formError != null) {
            Log.e(activity.logTag, "consent: " + formError.getMessage());
        }
        // initialize returns at once, so fetchRemoteConfig starts without waiting for the
        // InitCompleteListener to be called.
        MobileAds.initialize(activity, new InitCompleteListener(activity, 0));
        activity.fetchRemoteConfig();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentCallback) owner).onConsentFormDismissed(formError);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager manager = (NativeAdManager) owner;
        // getHeadline may return null, which the concatenation logs as the text null.
        Log.d(manager.tag, "init: ad" + nativeAd.getHeadline());
        // Replaces whatever ad the manager held before.
        manager.nativeAd = nativeAd;
    }

    @Override
    public Object apply(Object cursor) {
        // The cursor argument is never read.
        return null;
    }
}
