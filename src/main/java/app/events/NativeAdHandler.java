/*
 * Handles two unrelated callbacks through the same four untyped fields, whose meaning depends on
 * the caller. As a database function, it runs the stored SQL with no arguments and maps the cursor
 * through a SendTask into ClientMetrics. As a native-ad listener, kind 1 reads the fields as a
 * NativeAdManager, context, container and shimmer, and fills the ad view through populateAdView.
 * Any other kind reads them as a NativeAdState, container, shimmer and context, and binds each ad
 * asset view itself.
 */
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
import app.ads.NativeAdViewBinding;
import app.builder.MetricsBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.metrics.ClientMetrics;
import scheduling.SendTask;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;

public final class NativeAdHandler implements DatabaseFunction, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final Object query;
    public final Object metadata;
    public final Object extra;
    /** 1: shows the ad through the manager, otherwise binds the ad views directly. */
    public final int kind;

    public NativeAdHandler(Object owner, Object query, Object metadata, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
        this.metadata = metadata;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object input) {
        // apply ignores kind and always casts the fields to a store, an SQL string, a metadata map
        // and a MetricsBuilder, so it needs an instance built with those four values in that
        // order.
        LocalEventStore store = (LocalEventStore) this.owner;
        String sql = (String) this.query;
        Map map = (Map) this.metadata;
        MetricsBuilder builder = (MetricsBuilder) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) input;
        store.getClass();
        // No bind arguments are passed, so the SQL in query must be complete. tryWithCursor hands
        // the cursor to the SendTask built with kind 3.
        Cursor cursor = database.rawQuery(sql, new String[0]);
        SendTask task = new SendTask(store, map, builder, 3);
        return (ClientMetrics) LocalEventStore.tryWithCursor(cursor, task);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        switch (kind) {
            // Kind 1 leaves the asset binding to NativeAdManager.populateAdView, while the default
            // branch sets each view itself.
            case 1: {
                NativeAdManager manager = (NativeAdManager) this.owner;
                Context context = (Context) this.query;
                FrameLayout container = (FrameLayout) this.metadata;
                View shimmer = (ShimmerFrameLayout) this.extra;
                // The quoted names are only labels for the error message; a null in any field, or
                // a null ad, throws before any view changes.
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(container, "$containerview");
                Intrinsics.checkNotNullParameter(shimmer, "$shimmarlay");
                Intrinsics.checkNotNullParameter(ad, "ad");
                String message = "init: ad" + ad.getHeadline();
                String tag = manager.tag;
                Log.d(tag, message);
                // The ad is stored on the manager first, because the display steps below read it
                // back from there rather than from the parameter.
                manager.nativeAd = ad;
                // The binding is inflated with the container passed as parent. The container is
                // then shown and the shimmer hidden before the ad view is filled.
                NativeAdViewBinding binding = NativeAdViewBinding.inflate(LayoutInflater.from(context), container);
                container.setVisibility(View.VISIBLE);
                shimmer.setVisibility(View.GONE);
                StringBuilder showAdLog = new StringBuilder("showAd: ");
                showAdLog.append(manager.nativeAd);
                Log.d(tag, showAdLog.toString());
                NativeAd adToShow = manager.nativeAd;
                Intrinsics.checkNotNull(adToShow);
                NativeAdManager.populateAdView(adToShow, binding);
                // Clearing the container before adding the root means a repeated load replaces the
                // earlier ad view instead of stacking on top of it.
                container.removeAllViews();
                container.addView((NativeAdView) binding.root);
                StringBuilder nativeAdLog = new StringBuilder("init: nativead");
                NativeAd shownAd = manager.nativeAd;
                Intrinsics.checkNotNull(shownAd);
                nativeAdLog.append(shownAd.getHeadline());
                Log.d(tag, nativeAdLog.toString());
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
                // The hidden flag is set to true just before it is tested, so the binding branch
                // below is taken on this path.
                state.nativeAd = ad;
                state.hidden = true;
                // The container is hidden and the shimmer started here, and the branch below then
                // shows the container and hides the shimmer again.
                container.setVisibility(View.GONE);
                shimmer.startShimmer();
                StringBuilder isLoadLog = new StringBuilder("showAd: isload");
                isLoadLog.append(state.hidden);
                Log.d(tag, isLoadLog.toString());
                if (state.hidden) {
                    // As in kind 1, the binding is inflated with the container passed as parent.
                    NativeAdViewBinding binding = NativeAdViewBinding.inflate(LayoutInflater.from(context), container);
                    container.setVisibility(View.VISIBLE);
                    shimmer.setVisibility(View.GONE);
                    StringBuilder showAdLog = new StringBuilder("showAd: ");
                    showAdLog.append(state.nativeAd);
                    Log.d(tag, showAdLog.toString());
                    NativeAd adToShow = state.nativeAd;
                    if (adToShow != null) {
                        // Each child view is registered with the NativeAdView before its content
                        // is set, so the ad SDK knows which view shows which asset.
                        NativeAdView adView = (NativeAdView) binding.root;
                        Intrinsics.checkNotNullExpressionValue(adView, "unifiedAdBinding.root");
                        TextView headlineView = (TextView) binding.headline;
                        adView.setHeadlineView(headlineView);
                        TextView bodyView = (TextView) binding.body;
                        adView.setBodyView(bodyView);
                        Button callToActionView = (Button) binding.callToAction;
                        adView.setCallToActionView(callToActionView);
                        ImageView iconView = (ImageView) binding.icon;
                        adView.setIconView(iconView);
                        RatingBar starRatingView = (RatingBar) binding.starRating;
                        adView.setStarRatingView(starRatingView);
                        TextView advertiserView = (TextView) binding.advertiser;
                        adView.setAdvertiserView(advertiserView);
                        headlineView.setText(adToShow.getHeadline());
                        // Missing optional assets are handled in two ways: a missing body, call to
                        // action, rating or advertiser becomes INVISIBLE and keeps its space,
                        // while a missing icon becomes GONE.
                        if (adToShow.getBody() == null) {
                            bodyView.setVisibility(View.INVISIBLE);
                        } else {
                            bodyView.setVisibility(View.VISIBLE);
                            bodyView.setText(adToShow.getBody());
                        }
                        if (adToShow.getCallToAction() == null) {
                            callToActionView.setVisibility(View.INVISIBLE);
                        } else {
                            callToActionView.setVisibility(View.VISIBLE);
                            callToActionView.setText(adToShow.getCallToAction());
                        }
                        if (adToShow.getIcon() == null) {
                            iconView.setVisibility(View.GONE);
                        } else {
                            NativeAd.Image icon = adToShow.getIcon();
                            // The icon is read a second time and checked again; if that read gives
                            // null, no drawable is set.
                            iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                            iconView.setVisibility(View.VISIBLE);
                        }
                        if (adToShow.getStarRating() == null) {
                            starRatingView.setVisibility(View.INVISIBLE);
                        } else {
                            Double starRating = adToShow.getStarRating();
                            Intrinsics.checkNotNull(starRating);
                            // The rating arrives as a Double and is narrowed to float for the
                            // RatingBar; for example, 4.5 stays 4.5.
                            starRatingView.setRating((float) starRating.doubleValue());
                            starRatingView.setVisibility(View.VISIBLE);
                        }
                        if (adToShow.getAdvertiser() == null) {
                            advertiserView.setVisibility(View.INVISIBLE);
                        } else {
                            advertiserView.setText(adToShow.getAdvertiser());
                            advertiserView.setVisibility(View.VISIBLE);
                        }
                        // setNativeAd is called only after every asset view has been registered
                        // and filled.
                        adView.setNativeAd(adToShow);
                        MediaContent mediaContent = adToShow.getMediaContent();
                        if (mediaContent != null) {
                            mediaContent.getVideoController();
                        }
                        // Existing children are removed so that only this ad view remains in the
                        // container.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                }
                // The final log reads state.nativeAd back, and checkNotNull throws if it is null.
                StringBuilder nativeAdLog = new StringBuilder("init: nativead");
                NativeAd shownAd = state.nativeAd;
                Intrinsics.checkNotNull(shownAd);
                nativeAdLog.append(shownAd.getHeadline());
                Log.d(tag, nativeAdLog.toString());
                return;
            }
        }
    }
}
