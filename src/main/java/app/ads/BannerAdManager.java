/*
 * Loads a single standard-size banner into a caller's frame and shows a shimmer placeholder while
 * it loads. One AdView is created per manager and reused. loadBanner configures that view, places
 * it in the frame and attaches a mode-0 AdVisibilityListener, which later either reveals the frame
 * or hides both views.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import config.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdManager {
    public final AdView adView;
    public final String tag;

    public BannerAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.tag = "adutil====";
        this.adView = new AdView(context);
    }

    public final void loadBanner(FrameLayout layout, ShimmerFrameLayout shimmerFrameLayout) {
        int len = AdConfig.googleBanner.length();
        boolean isEmpty = len == 0;

        // An empty banner unit id in AdConfig means no banner: both views are hidden and no
        // request is made.
        if (isEmpty) {
            shimmerFrameLayout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        }

        // start the shimmer placeholder animation if it is attached and not yet running
        shimmerFrameLayout.startShimmer();

        // Stays hidden until the listener's onAdLoaded makes it visible.
        layout.setVisibility(View.GONE);
        AdSize adSize = AdSize.BANNER;
        BaseAdView bannerAdView = this.adView;
        bannerAdView.setAdSize(adSize);
        bannerAdView.setAdUnitId(AdConfig.googleBanner);

        // Clears whatever the frame held before, so only this banner view remains in it.
        layout.removeAllViews();
        layout.addView(bannerAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new AdVisibilityListener(this, shimmerFrameLayout, layout, 0));
    }
}
