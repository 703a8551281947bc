/*
 * Lists one app's launch records within a time window passed in the intent. onCreate applies the
 * saved language, inflates the layout, and then loads a banner ad or hides its placeholders. It
 * then queries AppLaunchUsageDataRoom with Room's raw query helpers and hands the rows to
 * AppLaunchTimelineAdapter. The title is derived from the package name. The subtitle shows one
 * date or a date range, depending on the isWeek extra.
 */
package com.calderio.activity.tracker.activity;

import app.alert.adapter.AppLaunchTimelineAdapter;

import app.ads.BannerAdManager;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.TimelineBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import app.click.ClickDispatcher;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.AppUtil;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

import usage.database.UsageDao;
import usage.database.UsageDaoImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import app.util.AppHelper;

public final class AppLaunchtimeLineActivity extends AppCompatActivity {
   public TimelineBaseBinding binding;
   /**
    * Set in onCreate. String.valueOf turns a missing extra into the text "null", so the later
    * lateinit guards do not fire after that point.
    */
   public String packageName;
   /**
    * Compared with the isWeek extra case-sensitively. Only "week" selects the range subtitle; any
    * other value, null included, gives the single date.
    */
   public final String weekMarker = "week";
   /**
    * Rows read from the database. The adapter receives these elements in its own list rather than
    * this list object.
    */
   public List usageRecords;
   public BannerAdManager bannerAdUtil;
   public static final AppHelper dateHelper = new AppHelper(12, 0);

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
    */
   public final TimelineBaseBinding getBinding() {
      TimelineBaseBinding currentBinding = this.binding;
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
      String appLang = sharedPreferences.getString("language", "en");
      Intrinsics.checkNotNull(appLang);

      AppHelper.setAppLocale(this, appLang);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_launch_chart);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.l\u2026ctivity_app_launch_chart)");
      this.binding = (TimelineBaseBinding) dataBinding;
      this.bannerAdUtil = new BannerAdManager(this);
      boolean showBanner;
      // A banner is requested only when ads are enabled and a banner unit id is set. An empty id
      // hides both the shimmer and the ad container.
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
         ShimmerFrameLayout loaderShimmer = this.getBinding().shimmer;
         Intrinsics.checkNotNullExpressionValue(loaderShimmer, "binding.shimmarlay");
         adManager.loadBanner(container, loaderShimmer);
      } else {
         this.getBinding().shimmer.setVisibility(View.GONE);
         this.getBinding().adContainer.setVisibility(View.GONE);
      }

      this.packageName = String.valueOf(this.getIntent().getStringExtra("packagename"));
      // Missing extras default to 0, which limits the query to rows whose start_time is exactly 0.
      long startTime = this.getIntent().getLongExtra("starttime", 0L);
      long endTime = this.getIntent().getLongExtra("endtime", 0L);
      String isWeek = this.getIntent().getStringExtra("isWeek");
      UsageDao usageDao = RoomDb.roomConfig.getDatabase(this).getUsageDao();
      String appPackage = this.packageName;
      if (appPackage == null) {
         Intrinsics.throwUninitializedPropertyAccessException("packagename_app");
         throw null;
      }

      // The cast exposes the DAO's Room database for the hand-built query below.
      UsageDaoImpl usageDaoImpl = (UsageDaoImpl) usageDao;
      // Both time bounds are inclusive, rows with negative usage_time are excluded, and the newest
      // rows come first. The 3 is the number of ? placeholders, which are bound next by 1-based
      // index.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
              "SELECT * from AppLaunchUsageDataRoom Where start_time>=? and start_time<=? and package_name=? and usage_time>=0 order by start_time DESC", 3);
      query.bindLong(1, startTime);
      query.bindLong(2, endTime);
      query.bindString(3, appPackage);
      // false asks Room not to copy the cursor into memory, and null passes no cancellation
      // signal.
      Cursor cursor = DBUtil.query(usageDaoImpl.database, query, false, null);
      ArrayList launchRecords;
      try {
         // Column positions are looked up by name once. A missing column throws before any row is
         // read, and the finally block still closes the cursor.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
         int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
         int usageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usage_time");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_category");
         // Sized to the row count so the list never grows while it is being filled.
         launchRecords = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            AppLaunchUsageDataRoom room = new AppLaunchUsageDataRoom();
            room.setId(cursor.getInt(idIndex));
            // The text columns may be NULL and are stored as null. The id, time and category
            // columns are read directly.
            if (cursor.isNull(packageIndex)) {
               room.setMPackageName(null);
            } else {
               room.setMPackageName(cursor.getString(packageIndex));
            }
            room.setMStartTime(cursor.getLong(startIndex));
            room.setMUsageTime(cursor.getLong(usageIndex));
            if (cursor.isNull(nameIndex)) {
               room.setMAppName(null);
            } else {
               room.setMAppName(cursor.getString(nameIndex));
            }
            room.setMAppCategory(cursor.getInt(categoryIndex));
            launchRecords.add(room);
         }
      } finally {
         // Closing the cursor and releasing the query return the statement to Room's pool. This
         // runs even if reading fails.
         cursor.close();
         query.release();
      }

      this.usageRecords = launchRecords;
      String subtitleText;
      if (StringsKt.equals(isWeek, this.weekMarker, false)) {
         // Example: with isWeek equal to "week", the subtitle is the start date, then " - ", then
         // the end date, each formatted as day, short month and year.
         subtitleText = dateHelper.formatTime(startTime, "dd MMM yyyy") + " - " + dateHelper.formatTime(endTime, "dd MMM yyyy");
         this.getBinding().subtitle.setText(subtitleText);
      } else {
         subtitleText = dateHelper.formatTime(startTime, "dd MMM yyyy");
         this.getBinding().subtitle.setText(subtitleText);
      }

      AppUtil appUtil = AppUtil.INSTANCE;
      PackageManager packageManager = this.getPackageManager();
      Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
      String pkgName = this.packageName;
      if (pkgName == null) {
         Intrinsics.throwUninitializedPropertyAccessException("packagename_app");
         throw null;
      }

      // The title shows the name that AppUtil derives from the package through the PackageManager.
      String appName = appUtil.parsePackageName(packageManager, pkgName);
      this.getBinding().title.setText(appName);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
      this.getBinding().recycler.setLayoutManager(layoutManager);
      // Marked fixed because data changes do not alter the RecyclerView's own size.
      this.getBinding().recycler.setHasFixedSize(true);
      AppLaunchTimelineAdapter appLaunchTimelineAdapter = new AppLaunchTimelineAdapter(this, isWeek);
      this.getBinding().recycler.setAdapter(appLaunchTimelineAdapter);
      List storedRecords = this.usageRecords;
      if (storedRecords == null) {
         Intrinsics.throwUninitializedPropertyAccessException("listfromdb");
         throw null;
      }

      // The adapter's backing list is cleared and refilled in place, and notifyDataSetChanged then
      // redraws every row.
      ArrayList items = appLaunchTimelineAdapter.items;
      items.clear();
      items.addAll((Collection) storedRecords);
      appLaunchTimelineAdapter.notifyDataSetChanged();
      // Type 1 selects this screen's back action in ClickDispatcher.
      this.getBinding().backButton.setOnClickListener(new ClickDispatcher(this, 1));
   }
}
