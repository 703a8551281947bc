/*
 * Logs native ad load events for a NativeAdManager and clears that manager's cached ad when a load
 * fails.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener {
    public final NativeAdManager manager;

    public NativeAdListener(NativeAdManager nativeAdManager) {
        this.manager = nativeAdManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d(manager.tag, "onAdFailedToLoad: " + adError);
        // With nativeAd null, the next showNativeAd call starts a new load instead of showing a
        // cached ad.
        manager.nativeAd = null;
    }

    @Override
    public void onAdLoaded() {
        Log.d(manager.tag, "onAdLoaded: native");
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        Log.d(manager.tag, "onAdImpression: ");
        super.onAdImpression();
    }
}
