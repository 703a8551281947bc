/*
 * Runs when the splash screen's Remote Config task completes. On success it reads the ad switch.
 * With ads on, it copies the click counts and ad unit ids into the static AdConfig fields, starts
 * loading the splash app-open ad and a native ad, and logs the values. With ads off, it blanks
 * every ad id, cancels the splash screen's scheduled task and navigates on.
 */
package app.click;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calderio.activity.tracker.activity.SplashActivity;

import java.util.concurrent.Future;

import app.ads.NativeAdListener;
import app.ads.NativeAdManager;
import app.callback.ConsentCallback;
import kotlin.jvm.internal.Intrinsics;
import config.AdConfig;
import core.AdManager;

public final class SplashRemoteConfigListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;


    public SplashRemoteConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");

        // Only a successful task changes AdConfig; otherwise every static ad field keeps the value
        // it had before this call.
        if (task.isSuccessful()) {
            boolean isSuccessful = task.isSuccessful();
            String logTag = activity.logTag;
            if (isSuccessful) {
                // Read the ad keys from Firebase Remote Config into the AdConfig fields

                // 1. Read Ads_status → adsEnabled flag
                FirebaseRemoteConfig rc = activity.remoteConfig;
                // remoteConfig is a late-initialized field on the activity; if it was never set,
                // the method throws an uninitialized-property exception instead of using defaults,
                // and the same check guards every later read.
                if (rc == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                    throw null;
                }
                // A key with neither a server value nor a default reads as false in Remote Config,
                // which sends control to the ads-off branch below.
                AdConfig.adsEnabled = rc.getBoolean("Ads_status");

                Log.e(logTag, "onComplete: " + AdConfig.adsEnabled);

                // Steps 2 to 9 run only with ads enabled, so a fetch that turns ads off leaves the
                // click fields at their earlier values.
                if (AdConfig.adsEnabled) {
                    Log.e(logTag, "onComplete:15 " + AdConfig.adsEnabled);

                    // 2. Read Ads_click → clickCount + clickLimit
                    FirebaseRemoteConfig rc2 = activity.remoteConfig;
                    if (rc2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String clickStr = rc2.getString("Ads_click");
                    Intrinsics.checkNotNullExpressionValue(clickStr, "mFirebaseRemoteConfig.getString(\"Ads_click\")");
                    // parseInt throws NumberFormatException if the value is not a whole number;
                    // nothing here catches it, so the fields after this point are left unchanged
                    // and no ad is loaded.
                    int clickValue = Integer.parseInt(clickStr);
                    AdConfig.clickCount = clickValue;
                    // Both fields start at the raw click value; clickCount is overwritten below
                    // with the value net of the first-click offset, while clickLimit keeps the raw
                    // value.
                    AdConfig.clickLimit = clickValue;

                    // 3. Read Ads_first_click_inter → firstClickInterstitial
                    FirebaseRemoteConfig rc3 = activity.remoteConfig;
                    if (rc3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String firstClickStr = rc3.getString("Ads_first_click_inter");
                    Intrinsics.checkNotNullExpressionValue(firstClickStr, "mFirebaseRemoteConfig.ge…(\"Ads_first_click_inter\")");
                    int firstClickValue = Integer.parseInt(firstClickStr);
                    AdConfig.firstClickInterstitial = firstClickValue;

                    // 4. Re-read final adsEnabled flag
                    FirebaseRemoteConfig rc4 = activity.remoteConfig;
                    if (rc4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    boolean finalEnabled = rc4.getBoolean("Ads_status");
                    AdConfig.adsEnabled = finalEnabled;

                    // 5. Subtract first-click offset from clickCount for normal flow
                    int remainingClicks = clickValue - firstClickValue;
                    AdConfig.clickCount = remainingClicks;
                    AdConfig.remainingClicks = remainingClicks;

                    Log.d(logTag, "getRemoteValues: " + remainingClicks);

                    // 6. Read remaining fields: Google_Appopen, Google_Appopen_Splash,
                    //    Google_Banner, Google_Interstitial, Google_Native, Google_Native_Language
                    FirebaseRemoteConfig rc5 = activity.remoteConfig;
                    if (rc5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    // Each id is copied as is; checkNotNullExpressionValue only rejects null and
                    // does not check the format.
                    String appOpen = rc5.getString("Google_Appopen");
                    Intrinsics.checkNotNullExpressionValue(appOpen, "mFirebaseRemoteConfig.getString(\"Google_Appopen\")");
                    AdConfig.googleAppOpen = appOpen;

                    FirebaseRemoteConfig rc6 = activity.remoteConfig;
                    if (rc6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String appOpenSplash = rc6.getString("Google_Appopen_Splash");
                    Intrinsics.checkNotNullExpressionValue(appOpenSplash, "mFirebaseRemoteConfig.ge…(\"Google_Appopen_Splash\")");
                    AdConfig.googleAppOpenSplash = appOpenSplash;

                    FirebaseRemoteConfig rc7 = activity.remoteConfig;
                    if (rc7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String banner = rc7.getString("Google_Banner");
                    Intrinsics.checkNotNullExpressionValue(banner, "mFirebaseRemoteConfig.getString(\"Google_Banner\")");
                    AdConfig.googleBanner = banner;

                    FirebaseRemoteConfig rc8 = activity.remoteConfig;
                    if (rc8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String interstitial = rc8.getString("Google_Interstitial");
                    Intrinsics.checkNotNullExpressionValue(interstitial, "mFirebaseRemoteConfig.ge…ng(\"Google_Interstitial\")");
                    AdConfig.googleInterstitial = interstitial;

                    FirebaseRemoteConfig rc9 = activity.remoteConfig;
                    if (rc9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String nativeAd = rc9.getString("Google_Native");
                    Intrinsics.checkNotNullExpressionValue(nativeAd, "mFirebaseRemoteConfig.getString(\"Google_Native\")");
                    AdConfig.googleNative = nativeAd;

                    FirebaseRemoteConfig rc10 = activity.remoteConfig;
                    if (rc10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
                        throw null;
                    }
                    String nativeLanguage = rc10.getString("Google_Native_Language");
                    Intrinsics.checkNotNullExpressionValue(nativeLanguage, "mFirebaseRemoteConfig.ge…\"Google_Native_Language\")");
                    AdConfig.googleNativeLanguage = nativeLanguage;

                    // 7. Load app open ad with google_app_open_splash

                    Log.e(logTag, "loadAppOpen: ");
                    // consentChecked serves as a once-only guard: it is set before loading, so a
                    // second completion of this listener, or an ad that is already held, does not
                    // start another load.
                    if (!activity.consentChecked && activity.appOpenAd == null) {
                        activity.consentChecked = true;
                        AdRequest req = new AdRequest.Builder().build();
                        Intrinsics.checkNotNullExpressionValue(req, "Builder().build()");
                        // The load result arrives in SplashAppOpenLoadCallback, which either shows
                        // the ad or, on failure, cancels the scheduled task and navigates on.
                        AppOpenAd.load(activity, AdConfig.googleAppOpenSplash, req, new SplashAppOpenLoadCallback(activity));
                    }

                    // 8. Load native ad
                    NativeAdManager nativeAdUtil = AdManager.adUtilNative;
                    // adUtilNative is a static late-initialized field on AdManager; if nothing has
                    // set it, this throws and both the native load and the logging below are
                    // skipped.
                    if (nativeAdUtil == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adUtilNative");
                        throw null;
                    }
                    // A non-empty native id marks the native helper as not hidden and starts a
                    // load; an empty id marks it hidden and sends no request.
                    boolean hasNative = AdConfig.googleNative.length() > 0;
                    if (hasNative) {
                        nativeAdUtil.hidden = false;
                        Context appCtx = nativeAdUtil.context;
                        // The loader is built on the helper's stored context rather than the
                        // activity, with ConsentCallback receiving the loaded native ad and
                        // NativeAdListener receiving its load events.
                        AdLoader adLoader = new AdLoader.Builder(appCtx, AdConfig.googleNative)
                                .forNativeAd(new ConsentCallback(nativeAdUtil, 20))
                                .withAdListener(new NativeAdListener(nativeAdUtil))
                                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                                .build();
                        Intrinsics.checkNotNullExpressionValue(adLoader, "fun init() {\n\n        if…y = true\n        }\n\n    }");
                        // The request runs asynchronously, so this method returns before the
                        // native ad arrives and nothing here waits for it.
                        adLoader.loadAd(new AdRequest.Builder().build());
                    } else {
                        nativeAdUtil.hidden = true;
                    }

                    // 9. Log all ad config strings for debugging
                    Log.e(logTag, "onComplete:Google_Appopen  " + AdConfig.googleAppOpen);
                    Log.e(logTag, "onComplete:google_app_open_splash  " + AdConfig.googleAppOpenSplash);
                    Log.e(logTag, "onComplete:Google_Banner  " + AdConfig.googleBanner);
                    Log.e(logTag, "onComplete:Google_Native  " + AdConfig.googleNative);
                    Log.e(logTag, "onComplete:Google_Interstitial  " + AdConfig.googleInterstitial);
                    Log.e(logTag, "onComplete:Google_Native_Banner  " + AdConfig.googleNativeLanguage);

                } else {
                    // 10. Ads disabled: clear all ad strings, cancel the scheduled task, navigate
                    AdConfig.googleAppOpen = "";
                    AdConfig.googleInterstitial = "";
                    AdConfig.googleBanner = "";
                    AdConfig.googleNative = "";
                    AdConfig.googleAppOpenSplash = "";
                    AdConfig.googleNativeLanguage = "";

                    // With ads off no app-open ad is loaded, so this branch itself must cancel the
                    // scheduled task and call navigateNext to move the splash on once.
                    Future scheduledFuture = activity.scheduledIntent;
                    if (scheduledFuture != null) {
                        scheduledFuture.cancel(true);
                    }
                    activity.navigateNext();
                }

            } else {
                // Not successful — log exception
                Exception exception = task.getException();
                Log.e(logTag, "onComplete: " + exception);
            }
        }
    }
}
