package com.calderio.activity.tracker.activity;

import app.alert.adapter.PackageNameAdapter;

import app.ads.BannerAdManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.text.q;

import app.databinding.AppListBaseBinding;

import checks.NullChecks;

import app.click.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.calderio.activity.tracker.R;

import compat.BaseActivity;

import config.AdConfig;

import java.util.ArrayList;

import app.util.AppHelper;

/**
 * Lists installed app packages, with an optional banner ad and a back button.
 */
public final class InstalledAppsActivity extends BaseActivity {
   public static final int DEFAULT_FLAG = 0;
   public AppListBaseBinding binding;
   public PackageNameAdapter appsAdapter;
   public BannerAdManager bannerAdUtil;

   public InstalledAppsActivity() {
      new ArrayList<>();
   }

   public final AppListBaseBinding getBinding() {
      AppListBaseBinding currentBinding = this.binding;
      if (currentBinding == null) {
         NullChecks.throwUninitialized("binding");
         throw null;
      }

      return currentBinding;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The stored language, defaulting to "en", is applied before the layout is inflated.
      SharedPreferences sharedPreferences = this.getSharedPreferences("screenTime", 0);
      NullChecks.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026creenTime\", MODE_PRIVATE)");
      NullChecks.checkExpressionNotNull(sharedPreferences.edit(), "sharedPreferences.edit()");
      String appLang = sharedPreferences.getString("language", "en");
      NullChecks.checkNotNull(appLang);

      AppHelper.setAppLocale(this, appLang);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_installed_apps);
      NullChecks.checkExpressionNotNull(dataBinding, "setContentView(this,R.la\u2026.activity_installed_apps)");
      this.binding = (AppListBaseBinding) dataBinding;
      this.bannerAdUtil = new BannerAdManager(this);
      NullChecks.checkExpressionNotNull(this.getBinding().loaderLayout, "binding.loader");
      AdRequest adRequestBanner = (new AdRequest.Builder()).build();
      NullChecks.checkExpressionNotNull(adRequestBanner, "Builder().build()");
      boolean showBanner;
      // The banner loads only when ads are enabled and the ad unit id is not empty. Otherwise the
      // shimmer layout and the ad container are hidden.
      if (AdConfig.adsEnabled && AdConfig.adUnitId.length() > 0) {
         showBanner = true;
      } else {
         showBanner = false;
      }

      if (showBanner) {
         BannerAdManager adManager = this.bannerAdUtil;
         if (adManager == null) {
            NullChecks.throwUninitialized("adUtilBanner");
            throw null;
         }

         FrameLayout container = this.getBinding().adContainer;
         NullChecks.checkExpressionNotNull(container, "binding.adview");
         ShimmerFrameLayout loaderShimmer = this.getBinding().shimmerLayout;
         NullChecks.checkExpressionNotNull(loaderShimmer, "binding.shimmarlay");
         adManager.loadBanner(container, loaderShimmer);
      } else {
         this.getBinding().shimmerLayout.setVisibility(8);
         this.getBinding().adContainer.setVisibility(8);
      }

      // The adapter is attached to the list before it has data. The package list is assigned to it
      // afterwards.
      this.appsAdapter = new PackageNameAdapter();
      AppListBaseBinding listBinding = this.getBinding();
      PackageNameAdapter listAdapter = this.appsAdapter;
      if (listAdapter == null) {
         NullChecks.throwUninitialized("appsAdapter");
         throw null;
      }

      listBinding.appsList.setAdapter(listAdapter);
      ArrayList packages = new q(this, 5).e();
      PackageNameAdapter packageAdapter = this.appsAdapter;
      if (packageAdapter == null) {
         NullChecks.throwUninitialized("appsAdapter");
         throw null;
      }

      // The adapter's list is replaced wholesale. Both arguments passed below are the new size.
      packageAdapter.apps = packages;
      int size = packages.size();
      int count = packages.size();
      packageAdapter.f.c(size, count);
      AppListBaseBinding backBinding = this.getBinding();
      // Flag 4 selects the back action in ClickDispatcher.
      ClickDispatcher clickDispatcher = new ClickDispatcher(this, 4);
      backBinding.backButton.setOnClickListener(clickDispatcher);
   }
}
