// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView: a plain
// FrameLayout (inflatable from a layout) that keeps the asset views and the ad it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    /**
     * Only stores the ad here; the SDK also registers the view and its asset views for clicks and
     * impressions.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
