/*
 * Lists the packages returned by InstalledAppsHelper.getLauncherPackages. Before that it applies
 * the saved language, and it either loads a banner ad or hides the ad placeholders. The adapter is
 * attached to appsList before it receives any data. The back button is wired through
 * ClickDispatcher with type 4.
 */
package com.calderio.activity.tracker.activity;

import app.alert.adapter.PackageNameAdapter;

import app.ads.BannerAdManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppListBaseBinding;
import app.util.InstalledAppsHelper;

import kotlin.jvm.internal.Intrinsics;

import app.click.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

import java.util.ArrayList;

import app.util.AppHelper;

public final class InstalledAppsActivity extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;
   public static final int FLAG = 0;
   public AppListBaseBinding binding;
   public PackageNameAdapter appsAdapter;
   public BannerAdManager bannerAdUtil;

   public InstalledAppsActivity() {
      new ArrayList<>();
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
    */
   public final AppListBaseBinding getBinding() {
      AppListBaseBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      return currentBinding;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SharedPreferences sharedPreferences = this.getSharedPreferences("screenTime", MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026creenTime\", MODE_PRIVATE)");
      Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "sharedPreferences.edit()");
      // The "language" key in the "screenTime" preferences falls back to "en", and the Kotlin
      // check throws on null. This value is applied before the layout is inflated.
      String appLang = sharedPreferences.getString("language", "en");
      Intrinsics.checkNotNull(appLang);

      AppHelper.setAppLocale(this, appLang);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_installed_apps);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this,R.la\u2026.activity_installed_apps)");
      this.binding = (AppListBaseBinding) dataBinding;
      this.bannerAdUtil = new BannerAdManager(this);
      boolean showBanner;
      // A banner is requested only when ads are enabled and a banner unit id is set. Otherwise the
      // shimmer and the ad container are hidden.
      if (AdConfig.adsEnabled && AdConfig.googleBanner.length() > 0) {
         showBanner = true;
      } else {
         showBanner = false;
      }

      if (showBanner) {
         BannerAdManager adManager = this.bannerAdUtil;
         if (adManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adUtilBanner");
            throw null;
         }

         FrameLayout container = this.getBinding().adContainer;
         Intrinsics.checkNotNullExpressionValue(container, "binding.adview");
         ShimmerFrameLayout loaderShimmer = this.getBinding().shimmerLayout;
         Intrinsics.checkNotNullExpressionValue(loaderShimmer, "binding.shimmarlay");
         adManager.loadBanner(container, loaderShimmer);
      } else {
         this.getBinding().shimmerLayout.setVisibility(View.GONE);
         this.getBinding().adContainer.setVisibility(View.GONE);
      }

      // The adapter is created and attached while empty, and setPackageNames fills it afterwards.
      this.appsAdapter = new PackageNameAdapter();
      PackageNameAdapter listAdapter = this.appsAdapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
         throw null;
      }

      this.getBinding().appsList.setAdapter(listAdapter);
      ArrayList packages = new InstalledAppsHelper(this, 5).getLauncherPackages();
      PackageNameAdapter packageAdapter = this.appsAdapter;
      if (packageAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
         throw null;
      }

      packageAdapter.setPackageNames(packages);
      int size = packages.size();
      int count = packages.size();
      packageAdapter.notifyItemRangeChanged(size, count);
      // Type 4 selects the back action in ClickDispatcher.
      this.getBinding().backButton.setOnClickListener(new ClickDispatcher(this, 4));
   }
}
