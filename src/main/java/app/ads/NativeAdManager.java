/*
 * Shows a native ad in a frame, either from a cached NativeAd or by starting a fresh load behind a
 * shimmer placeholder. showNativeAd picks one of three paths by state. The hidden flag wins first.
 * Next, a cached ad is inflated into a binding and filled by populateAdView. Otherwise an AdLoader
 * is built with a NativeAdHandler and a mode-1 AdVisibilityListener. The cached ad is not cleared
 * after display, so repeated calls reuse it until something outside this method replaces or clears
 * it.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.events.NativeAdHandler;
import config.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdManager {
    public final Context context;
    /**
     * When set, showNativeAd hides both views and neither shows nor loads anything.
     */
    public boolean hidden;
    /**
     * The cached ad; null means showNativeAd must load one.
     */
    public NativeAd nativeAd;
    public final String tag;

    public NativeAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "nativead====";
    }

    /**
     * Registers each asset view on the NativeAdView first and then fills them; setNativeAd is
     * called only after every asset view is registered and filled.
     */
    public static void populateAdView(NativeAd nativeAd, NativeAdViewBinding binding) {
        NativeAdView nativeAdView = binding.root;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "unifiedAdBinding.root");
        TextView headlineView = binding.headline;
        nativeAdView.setHeadlineView(headlineView);
        TextView bodyView = binding.body;
        nativeAdView.setBodyView(bodyView);
        Button callToActionView = binding.callToAction;
        nativeAdView.setCallToActionView(callToActionView);
        ImageView imageView = binding.icon;
        nativeAdView.setIconView(imageView);
        RatingBar ratingBar = binding.starRating;
        nativeAdView.setStarRatingView(ratingBar);
        TextView advertiserView = binding.advertiser;
        nativeAdView.setAdvertiserView(advertiserView);
        headlineView.setText(nativeAd.getHeadline());
        // Missing text assets and a missing rating use INVISIBLE, so they keep their space in the
        // layout, while a missing icon uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            NativeAd.Image icon = nativeAd.getIcon();
            // The icon was checked non-null just above but is fetched again, so the drawable
            // lookup guards against null once more.
            imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
            imageView.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.INVISIBLE);
        } else {
            Double starRating = nativeAd.getStarRating();
            Intrinsics.checkNotNull(starRating);
            // The rating arrives as a Double and is narrowed to float, so 4.5 becomes 4.5f.
            ratingBar.setRating((float) starRating.doubleValue());
            ratingBar.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            advertiserView.setText(nativeAd.getAdvertiser());
            advertiserView.setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null) {
            // The video controller is fetched and the result is discarded.
            mediaContent.getVideoController();
        }
    }

    public final void showNativeAd(FrameLayout frameLayout, Context context, ShimmerFrameLayout shimmerFrameLayout) {
        if (this.hidden) {
            frameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            return;
        }
        if (this.nativeAd != null) {
            // Inflates and populates the view, then replaces the frame's children so only the new
            // ad view remains.
            NativeAdViewBinding binding = NativeAdViewBinding.inflate(LayoutInflater.from(context), frameLayout);
            frameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            Log.d(this.tag, "showAd: " + this.nativeAd);
            NativeAd nativeAd = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd);
            populateAdView(nativeAd, binding);
            frameLayout.removeAllViews();
            frameLayout.addView(binding.root);
            return;
        }
        // With no cached ad, the frame stays hidden and the shimmer shows while loading; the
        // mode-1 AdVisibilityListener hides both views if the load fails.
        frameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        Log.d(this.tag, "loadAndShow: ");
        AdLoader adLoader = new AdLoader.Builder(context, AdConfig.googleNative).forNativeAd(new NativeAdHandler(this, context, frameLayout, shimmerFrameLayout, 1)).withAdListener(new AdVisibilityListener(this, frameLayout, shimmerFrameLayout)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        Intrinsics.checkNotNullExpressionValue(adLoader, "fun loadAndShow(containe\u2026Builder().build())\n\n    }");
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
