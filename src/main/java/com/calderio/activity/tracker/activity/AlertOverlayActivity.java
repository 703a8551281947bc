/*
 * Shows a notice that the usage limit was exceeded for the app named in the launching intent, in
 * the user's saved language. The gotoApp button is wired through ClickDispatcher. Back calls
 * goHome, which starts the app's launch activity, then the launcher home screen, and finishes this
 * activity.
 */
package com.calderio.activity.tracker.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.AppNameBinding;

import kotlin.jvm.internal.Intrinsics;

import app.click.ClickDispatcher;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.myapp.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;

public final class AlertOverlayActivity extends AppCompatActivity {
   /**
    * Both constants are 0. DEFAULT_FLAG is the type passed to ClickDispatcher in onCreate.
    */
   public static final int DEFAULT_FLAG = 0;
   public static final int FLAG = 0;
   public AppNameBinding binding;

   // Brings the app's launch activity to the top, then opens the home screen.
   public final void goHome() {
      Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
      if (launchIntent != null) {
         launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }

      this.startActivity(launchIntent);
      // The second intent targets the home screen, and FLAG_ACTIVITY_NEW_TASK lets it start from
      // this activity context in its own task.
      launchIntent = new Intent("android.intent.action.MAIN");
      launchIntent.addCategory("android.intent.category.HOME");
      launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.startActivity(launchIntent);
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SharedPreferences sharedPreferences = this.getSharedPreferences("screenTime", MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026creenTime\", MODE_PRIVATE)");
      Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "sharedPreferences.edit()");
      // The preferences file "screenTime" holds the "language" key, which falls back to "en" when
      // absent. The Kotlin check throws if the result is still null.
      String appLang = sharedPreferences.getString("language", "en");
      Intrinsics.checkNotNull(appLang);

      AppHelper.setAppLocale(this, appLang);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_alert_overlay);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.l\u2026t.activity_alert_overlay)");
      this.binding = (AppNameBinding) dataBinding;
      String appName = this.getIntent().getStringExtra("appnameforalert");
      this.getIntent().getStringExtra("apppackageforalert");
      AppNameBinding nameBinding = this.binding;
      // binding was assigned just above, so this lateinit guard does not fire on this path.
      if (nameBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String usageLimitText = this.getString(R.string.usage_limit_exceeded);
      // Example: a resource text "Limit reached" and appName "Maps" give "Limit reached  Maps",
      // with two spaces. A missing extra is concatenated as "null".
      String alertText = usageLimitText + "  " + appName;
      nameBinding.appName.setText(alertText);
      AppNameBinding buttonBinding = this.binding;
      if (buttonBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Type 0 selects this screen's action in ClickDispatcher.
      buttonBinding.gotoApp.setOnClickListener(new ClickDispatcher(this, DEFAULT_FLAG));
   }

   @Override
   public final void onResume() {
      // Any app-open ad cached in MyApplication is discarded each time this screen resumes.
      AppOpenAd openAd = MyApplication.appOpenAd;
      if (openAd != null) {
         MyApplication.appOpenAd = null;
      }

      super.onResume();
   }

   /**
    * Back leaves through goHome instead of returning to the previous activity.
    */
   @Override
   public final void onBackPressed() {
      this.goHome();
   }

   @Override
   public final void onStop() {
      super.onStop();
   }
}
