/*
 * Both the dismissed and the failed-to-show events end in one private proceed step, so the waiting
 * action runs the same way whichever event arrives. The loader and the callback are stored as
 * Object and cast by kind only at that moment, so a mismatched pair throws a ClassCastException
 * when the ad ends, not when this callback is built.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The callback for a shown interstitial (set by InterstitialLoadCallback). Kind 1 belongs to an
 * ActivityInterstitialLoader with an ActivityAdCallback, kind 2 to a FragmentInterstitialLoader with
 * a FragmentAdCallback. When the ad is closed or cannot be shown, the loader drops it and the action
 * that waited for the ad goes on.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * Only 1 selects the activity casts; every other value, not just 2, takes the fragment branch.
     */
    public final int kind;
    public final Object loader;
    public final Object callback;

    public InterstitialFullScreenCallback(int kind, Object loader, Object callback) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        proceed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        proceed();
    }

    private void proceed() {
        // The ad is cleared before the action runs, so the loader holds no ad by the time that
        // action executes.
        if (kind == 1) {
            ((ActivityInterstitialLoader) loader).interstitialAd = null;
            ((ActivityAdCallback) callback).proceed();
        } else {
            ((FragmentInterstitialLoader) loader).interstitialAd = null;
            ((FragmentAdCallback) callback).proceed();
        }
    }
}
