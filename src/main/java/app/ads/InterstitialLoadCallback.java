/*
 * Handles the result of one interstitial load for either an activity-based or a fragment-based
 * loader. On success it hides the loader's container and stores the ad on the loader. If no other
 * ad is showing, it shows the ad and hands the callback to an InterstitialFullScreenCallback (mode
 * 1 for activities, 2 for fragments); otherwise it lets the waiting action proceed at once. On
 * failure it clears the stored ad, resumes the waiting action and resets the loader class's static
 * loaded flag.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calderio.activity.tracker.myapp.MyApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 expects an ActivityInterstitialLoader with an ActivityAdCallback. Any other mode expects a
 * FragmentInterstitialLoader with a FragmentAdCallback. The casts throw otherwise.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object callback;
    public final Object manager;
    public final int mode;

    public InterstitialLoadCallback(int mode, Object manager, Object callback) {
        this.mode = mode;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Both branches call the same method, which does its own switch on mode, so the split here
        // changes nothing.
        switch (this.mode) {
            case 0:
                handleAdLoaded(interstitialAd);
                break;
            default:
                handleAdLoaded(interstitialAd);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        int mode = this.mode;
        Object callback = this.callback;
        Object manager = this.manager;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ActivityInterstitialLoader loader = (ActivityInterstitialLoader) manager;
                Log.d(loader.tag, adError.toString());
                // Clearing the stored ad leaves the loader with no stale ad after a failure, and
                // proceed runs before the container is hidden, so the waiting action continues
                // even though no ad appears.
                loader.interstitialAd = null;
                ((ActivityAdCallback) callback).proceed();
                loader.container.setVisibility(View.GONE);
                // loaded is static, so resetting it affects every ActivityInterstitialLoader, not
                // only this one.
                ActivityInterstitialLoader.loaded = false;
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                FragmentInterstitialLoader fragmentLoader = (FragmentInterstitialLoader) manager;
                Log.d(fragmentLoader.tag, adError.toString());
                fragmentLoader.interstitialAd = null;
                ((FragmentAdCallback) callback).proceed();
                fragmentLoader.container.setVisibility(View.GONE);
                // This flag is static as well and is shared by all FragmentInterstitialLoader
                // instances.
                FragmentInterstitialLoader.loaded = false;
                break;
        }
    }

    public final void handleAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        int mode = this.mode;
        Object callback = this.callback;
        Object manager = this.manager;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                ActivityInterstitialLoader loader = (ActivityInterstitialLoader) manager;
                Log.d(loader.tag, "Ad was loaded.");
                // The container is hidden as soon as any ad arrives, whether or not the ad is then
                // shown.
                loader.container.setVisibility(View.GONE);
                loader.interstitialAd = interstitialAd;

                // The ad is shown only while MyApplication.isShowingAd is false. Otherwise it
                // stays stored in the loader, unshown, and the waiting action goes on at once.
                if (!MyApplication.isShowingAd) {
                    interstitialAd.show(loader.activity);
                    // Reads the ad back from the loader and null-checks it before attaching the
                    // full-screen callback; mode 1 in that callback pairs with the activity
                    // loader.
                    InterstitialAd ad = loader.interstitialAd;
                    if (ad != null) {
                        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(1, loader, (ActivityAdCallback) callback));
                    }
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    ((ActivityAdCallback) callback).proceed();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                FragmentInterstitialLoader fragmentLoader = (FragmentInterstitialLoader) manager;
                Log.d(fragmentLoader.tag, "Ad was loaded.");
                fragmentLoader.container.setVisibility(View.GONE);
                // Stored before the activity check, so a detached fragment still keeps the loaded
                // ad on its loader.
                fragmentLoader.interstitialAd = interstitialAd;

                // A fragment that left its activity while the ad loaded shows nothing and
                // continues nothing.
                if (fragmentLoader.fragment.getActivity() == null) {
                    break;
                }
                if (!MyApplication.isShowingAd) {
                    // requireActivity is reached only after getActivity was found non-null above.
                    interstitialAd.show(fragmentLoader.fragment.requireActivity());
                    InterstitialAd ad = fragmentLoader.interstitialAd;
                    if (ad != null) {
                        // Mode 2 selects the fragment variant of InterstitialFullScreenCallback.
                        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(2, fragmentLoader, (FragmentAdCallback) callback));
                    }
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    ((FragmentAdCallback) callback).proceed();
                }
                break;
        }
    }
}
