package app.events;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.NativeAdManager;
import app.ads.NativeAdState;
import app.builder.MetricsBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.metrics.ClientMetrics;
import scheduling.SendTask;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.datepicker.c_2;

import java.util.Map;

/**
 * Acts both as a database function and as an ad-load listener. The meaning of the four Object
 * fields depends on the use, as the casts in each method show.
 */
public final class NativeAdHandler implements DatabaseFunction, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final Object query;
    public final Object metadata;
    public final Object extra;
    /** 1: shows the ad through the manager, otherwise binds the ad views directly. */
    public final int kind;

    public NativeAdHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.query = obj2;
        this.metadata = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore store = (LocalEventStore) this.owner;
        String str = (String) this.query;
        Map map = (Map) this.metadata;
        MetricsBuilder builder = (MetricsBuilder) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        Cursor rawQuery = database.rawQuery(str, new String[0]);
        SendTask task = new SendTask(store, map, builder, 3);
        return (ClientMetrics) LocalEventStore.tryWithCursor(rawQuery, task);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                NativeAdManager manager = (NativeAdManager) this.owner;
                Context context = (Context) this.query;
                FrameLayout container = (FrameLayout) this.metadata;
                View shimmer = (ShimmerFrameLayout) this.extra;
                // Each captured value and the ad are checked before any view is touched.
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(container, "$containerview");
                Intrinsics.checkNotNullParameter(shimmer, "$shimmarlay");
                Intrinsics.checkNotNullParameter(ad, "ad");
                String message = "init: ad" + ad.getHeadline();
                String tag = manager.tag;
                Log.d(tag, message);
                // The ad is stored before binding because the populate step reads it back from the
                // manager.
                manager.nativeAd = ad;
                c_2 binding = c_2.a(LayoutInflater.from(context), container);
                container.setVisibility(View.VISIBLE);
                shimmer.setVisibility(View.GONE);
                StringBuilder sb = new StringBuilder("showAd: ");
                sb.append(manager.nativeAd);
                Log.d(tag, sb.toString());
                NativeAd unifiedNativeAd2 = manager.nativeAd;
                Intrinsics.checkNotNull(unifiedNativeAd2);
                NativeAdManager.populateAdView(unifiedNativeAd2, binding);
                // Old children are removed so the container holds only the new ad view.
                container.removeAllViews();
                container.addView((NativeAdView) binding.a);
                StringBuilder sb2 = new StringBuilder("init: nativead");
                NativeAd unifiedNativeAd3 = manager.nativeAd;
                Intrinsics.checkNotNull(unifiedNativeAd3);
                sb2.append(unifiedNativeAd3.getHeadline());
                Log.d(tag, sb2.toString());
                return;
            }
            default: {
                NativeAdState state = (NativeAdState) this.owner;
                FrameLayout container = (FrameLayout) this.query;
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.metadata;
                Context context = (Context) this.extra;
                Intrinsics.checkNotNullParameter(state, "this$0");
                Intrinsics.checkNotNullParameter(container, "$containerview");
                Intrinsics.checkNotNullParameter(shimmer, "$shimmarlay");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(ad, "ad");
                String message = "init: ad" + ad.getHeadline();
                String tag = state.tag;
                Log.d(tag, message);
                // hidden is set to true right before it is tested, so the show branch below always
                // runs here.
                state.nativeAd = ad;
                state.hidden = true;
                // The container is hidden and the shimmer started first, and the show branch makes
                // the container visible again.
                container.setVisibility(View.GONE);
                shimmer.startShimmer();
                StringBuilder sb3 = new StringBuilder("showAd: isload");
                sb3.append(state.hidden);
                Log.d(tag, sb3.toString());
                if (state.hidden) {
                    c_2 unifiedNativeAdBinding = c_2.a(LayoutInflater.from(context), container);
                    container.setVisibility(View.VISIBLE);
                    shimmer.setVisibility(View.GONE);
                    StringBuilder sb4 = new StringBuilder("showAd: ");
                    sb4.append(state.nativeAd);
                    Log.d(tag, sb4.toString());
                    NativeAd unifiedNativeAd4 = state.nativeAd;
                    // With no ad, nothing is bound and the container keeps its previous children.
                    if (unifiedNativeAd4 != null) {
                        NativeAdView unifiedNativeAdView = (NativeAdView) unifiedNativeAdBinding.a;
                        Intrinsics.checkNotNullExpressionValue(unifiedNativeAdView, "unifiedAdBinding.root");
                        // Each view is registered with the ad view before the assets are set, so
                        // that the ad view knows which child shows which asset.
                        TextView textView = (TextView) unifiedNativeAdBinding.f;
                        unifiedNativeAdView.setHeadlineView(textView);
                        TextView textView2 = (TextView) unifiedNativeAdBinding.d;
                        unifiedNativeAdView.setBodyView(textView2);
                        Button button = (Button) unifiedNativeAdBinding.e;
                        unifiedNativeAdView.setCallToActionView(button);
                        ImageView imageView = (ImageView) unifiedNativeAdBinding.c;
                        unifiedNativeAdView.setIconView(imageView);
                        RatingBar ratingBar = (RatingBar) unifiedNativeAdBinding.g;
                        unifiedNativeAdView.setStarRatingView(ratingBar);
                        TextView textView3 = (TextView) unifiedNativeAdBinding.b;
                        unifiedNativeAdView.setAdvertiserView(textView3);
                        textView.setText(unifiedNativeAd4.getHeadline());
                        // A missing optional asset hides its view. INVISIBLE keeps the layout
                        // space, while a missing icon uses GONE and gives the space up.
                        if (unifiedNativeAd4.getBody() == null) {
                            textView2.setVisibility(View.INVISIBLE);
                        } else {
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(unifiedNativeAd4.getBody());
                        }
                        if (unifiedNativeAd4.getCallToAction() == null) {
                            button.setVisibility(View.INVISIBLE);
                        } else {
                            button.setVisibility(View.VISIBLE);
                            button.setText(unifiedNativeAd4.getCallToAction());
                        }
                        if (unifiedNativeAd4.getIcon() == null) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            NativeAd.Image icon = unifiedNativeAd4.getIcon();
                            imageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                            imageView.setVisibility(View.VISIBLE);
                        }
                        if (unifiedNativeAd4.getStarRating() == null) {
                            ratingBar.setVisibility(View.INVISIBLE);
                        } else {
                            Double starRating = unifiedNativeAd4.getStarRating();
                            Intrinsics.checkNotNull(starRating);
                            ratingBar.setRating((float) starRating.doubleValue());
                            ratingBar.setVisibility(View.VISIBLE);
                        }
                        if (unifiedNativeAd4.getAdvertiser() == null) {
                            textView3.setVisibility(View.INVISIBLE);
                        } else {
                            textView3.setText(unifiedNativeAd4.getAdvertiser());
                            textView3.setVisibility(View.VISIBLE);
                        }
                        // setNativeAd runs after every asset view has been registered and filled.
                        unifiedNativeAdView.setNativeAd(unifiedNativeAd4);
                        MediaContent mediaContent = unifiedNativeAd4.getMediaContent();
                        if (mediaContent != null) {
                            mediaContent.getVideoController();
                        }
                        container.removeAllViews();
                        container.addView(unifiedNativeAdView);
                    }
                }
                StringBuilder sb5 = new StringBuilder("init: nativead");
                NativeAd nativeAd = state.nativeAd;
                Intrinsics.checkNotNull(nativeAd);
                sb5.append(nativeAd.getHeadline());
                Log.d(tag, sb5.toString());
                return;
            }
        }
    }
}
