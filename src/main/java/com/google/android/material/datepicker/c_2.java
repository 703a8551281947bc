package com.google.android.material.datepicker;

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
 * The app's view binding of its native-ad view (an app class under this package name, not a
 * Material class): a = the root NativeAdView, b = advertiser, c = app icon, d = body,
 * e = call-to-action button, f = headline, g = star rating. The app has no layout for it, so a()
 * builds the views in code; the caller adds the root to its container.
 */
public final class c_2 {
    public final NativeAdView a;
    public final TextView b;
    public final ImageView c;
    public final TextView d;
    public final Button e;
    public final TextView f;
    public final RatingBar g;

    private c_2(NativeAdView a, TextView b, ImageView c, TextView d, Button e, TextView f, RatingBar g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static c_2 a(LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        c_2 binding = new c_2(new NativeAdView(context), new TextView(context), new ImageView(context),
                new TextView(context), new Button(context), new TextView(context),
                new RatingBar(context, null, android.R.attr.ratingBarStyleSmall));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(binding.c);
        column.addView(binding.f);
        column.addView(binding.d);
        column.addView(binding.g);
        column.addView(binding.b);
        column.addView(binding.e);
        binding.a.addView(column);
        return binding;
    }
}
