/*
 * Receives ad lifecycle events for one of three owners and toggles a shimmer placeholder and an ad
 * container in response. The mode field picks the owner type: 0 is a BannerAdManager, 1 a
 * NativeAdManager, and anything else a NativeAdState. Each handler casts owner according to mode,
 * so a mismatched pair throws ClassCastException on the first event. Every mode hides both views
 * when loading fails, but only banner mode reveals the container on load; the native modes just
 * log and defer to the base class.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class AdVisibilityListener extends AdListener {
    /**
     * Fixed at construction and read by every handler; the four-argument constructor accepts any
     * int, and every value above 1 behaves like 2.
     */
    public final int mode;
   public final Object owner;
     public final ShimmerFrameLayout shimmerLayout;
     public final FrameLayout frameLayout;

    /**
     * Fixes mode 1, so owner is a NativeAdManager; the argument order differs from the other
     * constructor (frame layout before shimmer), matching how NativeAdManager.showNativeAd passes
     * them.
     */
    public AdVisibilityListener(NativeAdManager owner, FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout) {
        this.mode = 1;
       this.owner = owner;

        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * General constructor: with mode 0 the owner must be a BannerAdManager, and with any value
     * other than 0 or 1 it must be a NativeAdState.
     */
    public AdVisibilityListener(Object owner, ShimmerFrameLayout shimmerLayout, FrameLayout frameLayout, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.shimmerLayout = shimmerLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        int mode = this.mode;
        ShimmerFrameLayout container = this.shimmerLayout;
        FrameLayout frameLayout = this.frameLayout;
        Object owner = this.owner;

        // All three branches end with both views gone, so a failed load leaves neither a
        // placeholder nor an empty frame on screen; they differ only in the owner cast and in
        // whether the message or the whole error is logged.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                BannerAdManager adManager = (BannerAdManager) owner;
                Log.d(adManager.tag, "onAdFailedToLoad: " + adError.getMessage());
                container.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "adError");
                NativeAdManager nativeAdManager = (NativeAdManager) owner;
                Log.d(nativeAdManager.tag, "onAdFailedToLoad: " + adError);
                frameLayout.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                NativeAdState nativeAdState = (NativeAdState) owner;
                Log.d(nativeAdState.tag, "onAdFailedToLoad: " + adError);
                container.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (mode) {
            case 0:
                Log.d(((BannerAdManager) owner).tag, "onAdClosed: ");
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        int mode = this.mode;
        Object owner = this.owner;

        switch (mode) {
            case 0:
                Log.d(((BannerAdManager) owner).tag, "onAdImpression: ");
                break;
            case 1:
                NativeAdManager adManager = (NativeAdManager) owner;
                Log.d(adManager.tag, "onAdImpression: ");
                super.onAdImpression();
                break;
            default:
                NativeAdState adState = (NativeAdState) owner;
                Log.d(adState.tag, "onAdImpression: ");
                super.onAdImpression();
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
            case 0:
                Log.d(((BannerAdManager) owner).tag, "onAdOpened: ");
                break;
            default:
                super.onAdOpened();
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // Banner clicks are swallowed without calling the base class, while the other modes pass
        // through.
        switch (mode) {
            case 0:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        int mode = this.mode;
        ShimmerFrameLayout container = this.shimmerLayout;
        FrameLayout frameLayout = this.frameLayout;
        Object owner = this.owner;

        switch (mode) {
            // A banner load swaps the shimmer for the container that BannerAdManager.loadBanner
            // hid while the request ran.
            case 0:
                BannerAdManager adManager = (BannerAdManager) owner;
                Log.d(adManager.tag, "onAdLoaded: ");
                container.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                break;
            // The native modes change no visibility here, so the shimmer and frame stay as they
            // were.
            case 1:
                NativeAdManager nativeAdManager = (NativeAdManager) owner;
                Log.d(nativeAdManager.tag, "onAdLoaded: native");
                super.onAdLoaded();
                break;
            default:
                NativeAdState adState = (NativeAdState) owner;
                Log.d(adState.tag, "onAdLoaded: native");
                super.onAdLoaded();
                break;
        }
    }
}
