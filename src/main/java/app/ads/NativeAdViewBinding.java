/*
 * Builds a native ad's view tree entirely in code. inflate creates a NativeAdView, the six asset
 * views and one vertical LinearLayout, stacks the assets in that column and puts the column inside
 * the root. The binding keeps a reference to each asset view, so the caller can fill them and hand
 * them to the NativeAdView.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The views of a native ad: the root NativeAdView and the asset views. The app has no layout for
 * it, so inflate() builds the views in code; the caller adds the root to its container.
 */
public final class NativeAdViewBinding {
    public final NativeAdView root;
    public final TextView advertiser;
    public final ImageView icon;
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;
    public final RatingBar starRating;

    private NativeAdViewBinding(NativeAdView root, TextView advertiser, ImageView icon, TextView body,
            Button callToAction, TextView headline, RatingBar starRating) {
        this.root = root;
        this.advertiser = advertiser;
        this.icon = icon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.starRating = starRating;
    }

    public static NativeAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Only the inflater's context is read; no layout resource is inflated and parent is never
        // used.
        Context context = inflater.getContext();
        // The rating bar gets the platform's small rating bar style attribute through the
        // three-argument constructor; the other views use their default style.
        NativeAdViewBinding binding = new NativeAdViewBinding(new NativeAdView(context), new TextView(context),
                new ImageView(context), new TextView(context), new Button(context), new TextView(context),
                new RatingBar(context, null, android.R.attr.ratingBarStyleSmall));
        // Children are added in display order, top to bottom, with no explicit layout params, so
        // LinearLayout supplies its defaults.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(binding.icon);
        column.addView(binding.headline);
        column.addView(binding.body);
        column.addView(binding.starRating);
        column.addView(binding.advertiser);
        column.addView(binding.callToAction);
        // NativeAdView is a FrameLayout and the column is its only child, so the asset views sit
        // one level below the root.
        binding.root.addView(column);
        return binding;
    }
}
