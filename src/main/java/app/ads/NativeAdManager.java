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

/**
 * Holds at most one cached native ad. When hidden is set, both display and loading are suppressed.
 */
public final class NativeAdManager {
    public final Context context;
    public boolean hidden;
    public NativeAd nativeAd;
    public final String tag;

    public NativeAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.tag = "nativead====";
    }

    /**
     * Every asset view is registered on the NativeAdView before setNativeAd. The Mobile Ads SDK
     * needs that order to track clicks and impressions on those views.
     */
    public static void populateAdView(NativeAd nativeAd, com.google.android.material.datepicker.c_2 binding) {
        NativeAdView nativeAdView = (NativeAdView) binding.a;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "unifiedAdBinding.root");
        TextView textView = (TextView) binding.f;
        nativeAdView.setHeadlineView(textView);
        TextView textView2 = (TextView) binding.d;
        nativeAdView.setBodyView(textView2);
        Button button = (Button) binding.e;
        nativeAdView.setCallToActionView(button);
        ImageView imageView = (ImageView) binding.c;
        nativeAdView.setIconView(imageView);
        RatingBar ratingBar = (RatingBar) binding.g;
        nativeAdView.setStarRatingView(ratingBar);
        TextView textView3 = (TextView) binding.b;
        nativeAdView.setAdvertiserView(textView3);
        textView.setText(nativeAd.getHeadline());
        // A missing body, call-to-action, rating or advertiser uses INVISIBLE (4), so the layout
        // keeps its space. A missing icon uses GONE (8), so its space collapses.
        if (nativeAd.getBody() == null) {
            textView2.setVisibility(4);
        } else {
            textView2.setVisibility(0);
            textView2.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            button.setVisibility(4);
        } else {
            button.setVisibility(0);
            button.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            imageView.setVisibility(8);
        } else {
            NativeAd.Image icon = nativeAd.getIcon();
            imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
            imageView.setVisibility(0);
        }
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(4);
        } else {
            Double starRating = nativeAd.getStarRating();
            Intrinsics.checkNotNull(starRating);
            ratingBar.setRating((float) starRating.doubleValue());
            ratingBar.setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            textView3.setVisibility(4);
        } else {
            textView3.setText(nativeAd.getAdvertiser());
            textView3.setVisibility(0);
        }
        nativeAdView.setNativeAd(nativeAd);
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null) {
            mediaContent.getVideoController();
        }
    }

    /**
     * There are three paths. If hidden, both views are hidden. If an ad is cached, it is rendered
     * at once. Otherwise the shimmer shows while a new ad loads.
     */
    public final void showNativeAd(FrameLayout frameLayout, Context context, ShimmerFrameLayout shimmerFrameLayout) {
        if (this.hidden) {
            frameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            return;
        }
        if (this.nativeAd != null) {
            // The cached ad is not cleared here, so repeated calls redraw the same ad.
            com.google.android.material.datepicker.c_2 binding = com.google.android.material.datepicker.c_2.a(LayoutInflater.from(context), frameLayout);
            frameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            Log.d(this.tag, "showAd: " + this.nativeAd);
            NativeAd nativeAd = this.nativeAd;
            Intrinsics.checkNotNull(nativeAd);
            populateAdView(nativeAd, binding);
            // Clearing first leaves exactly one ad view in the frame.
            frameLayout.removeAllViews();
            frameLayout.addView((NativeAdView) binding.a);
            return;
        }
        frameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        Log.d(this.tag, "loadAndShow: ");
        // The mode 1 listener hides both views on failure, and NativeAdHandler is registered to
        // receive the loaded ad.
        AdLoader adLoaderBuild = new AdLoader.Builder(context, AdConfig.googleNative).forNativeAd(new NativeAdHandler(this, context, frameLayout, shimmerFrameLayout, 1)).withAdListener(new AdVisibilityListener(this, frameLayout, shimmerFrameLayout)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        Intrinsics.checkNotNullExpressionValue(adLoaderBuild, "fun loadAndShow(containe\u2026Builder().build())\n\n    }");
        adLoaderBuild.loadAd(new AdRequest.Builder().build());
    }
}
