/*
 * Lists one app's notification records over a time range. It applies the stored language before
 * inflating the layout and shows a banner ad when enabled. The package name and time bounds come
 * from intent extras and are used to query NotificationUsageDataRoom rows through the DAO's
 * database on the calling thread. Each cursor row is mapped into a NotificationUsageDataRoom and
 * copied into the RecyclerView adapter. The title comes from the package name, and the subtitle
 * shows either one date or a date range, depending on the isWeek extra.
 */
package com.calderio.activity.tracker.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.BannerAdManager;
import app.alert.adapter.NotificationTimelineAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;
import config.AdConfig;
import app.databinding.UsageBaseBinding;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;
import app.util.AppHelper;

import androidx.room.util.CursorUtil;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppUtil;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;

import usage.database.UsageDao;
import usage.database.UsageDaoImpl;

import java.util.ArrayList;
import java.util.List;

public final class NotificationTimeLine extends AppCompatActivity{

    /**
     * Static, so every instance of this screen shares one formatter; it is used here only to
     * format the subtitle dates.
     */
    public static final AppHelper dateHelper =new AppHelper(13, 0);

    public BannerAdManager adUtilBanner;
    public UsageBaseBinding binding;

    /**
     * Holds the rows the query returned once onCreate has finished.
     */
    public List usageList;

    public String packageName;

    /**
     * Matched as a case-sensitive substring of the isWeek extra, because contains is called with
     * ignoreCase false.
     */
    public final String weekKey="week";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the inflated layout uses the chosen language;
        // when nothing is stored it falls back to "en".
        SharedPreferences sharedPreferences=getSharedPreferences("screenTime", MODE_PRIVATE);
        String language=sharedPreferences.getString("language","en");
        AppHelper.setAppLocale(this,language);

        binding=(UsageBaseBinding)
                DataBindingUtil.setContentView(this
                        , R.layout.activity_notification_time_line
                );


        adUtilBanner = new BannerAdManager(this);

        if(AdConfig.adsEnabled){

            if(AdConfig.googleBanner.length()>0){
                adUtilBanner.loadBanner(binding.adContainer,binding.shimmerLayout);
            }
            else {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.GONE);
            }

        }else {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.GONE);
        }

        // String.valueOf turns a missing extra into the text "null", so packageName is never null;
        // the query then matches no rows for that name.
        packageName=String.valueOf(getIntent().getStringExtra("packagename"));
        // A missing start or end extra defaults to 0; if both are missing the range is 0 to 0.
        long startTime=getIntent().getLongExtra("starttime",0);
        long endTime=getIntent().getLongExtra("endtime",0);
        String isWeek=getIntent().getStringExtra("isWeek");

        RoomDb roomDb=RoomDb.roomConfig.getDatabase(this);

        UsageDao usageDao=roomDb.getUsageDao();
        // The cast reaches the implementation's database field and throws ClassCastException if
        // the DAO is some other type.
        UsageDaoImpl usageDaoImpl=(UsageDaoImpl) usageDao;

        // notifications of the package within the time range, newest first
        RoomSQLiteQuery query=RoomSQLiteQuery.acquire(
                "SELECT * from NotificationUsageDataRoom Where start_time>=? and start_time<=? and package_name=? and usage_time>=0 order by start_time DESC", 3);
        // Placeholders are bound in SQL order: 1 is the inclusive start, 2 the inclusive end, and
        // 3 the package; the usage_time>=0 condition leaves out negative values.
        query.bindLong(1,startTime);
        query.bindLong(2,endTime);
        query.bindString(3,packageName);
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal; the query blocks onCreate until it returns.
        Cursor cursor=DBUtil.query(usageDaoImpl.database,query,false,null);
        ArrayList<NotificationUsageDataRoom> notifications;
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException.
            int idIndex=CursorUtil.getColumnIndexOrThrow(cursor,"id");
            int packageNameIndex=CursorUtil.getColumnIndexOrThrow(cursor,"package_name");
            int startTimeIndex=CursorUtil.getColumnIndexOrThrow(cursor,"start_time");
            int usageTimeIndex=CursorUtil.getColumnIndexOrThrow(cursor,"usage_time");
            int appNameIndex=CursorUtil.getColumnIndexOrThrow(cursor,"app_name");
            int appCategoryIndex=CursorUtil.getColumnIndexOrThrow(cursor,"app_category");
            // The initial capacity is the row count, so the list does not grow while rows are
            // added.
            notifications=new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()){
                NotificationUsageDataRoom notification=new NotificationUsageDataRoom();
                notification.setId(cursor.getInt(idIndex));
                // Only the two text columns are checked with isNull; the numeric columns are read
                // directly.
                if(cursor.isNull(packageNameIndex)){
                    notification.setMPackageName(null);
                }
                else {
                    notification.setMPackageName(cursor.getString(packageNameIndex));
                }
                notification.setMStartTime(cursor.getLong(startTimeIndex));
                notification.setMUsageTime(cursor.getLong(usageTimeIndex));
                if(cursor.isNull(appNameIndex)){
                    notification.setMAppName(null);
                }
                else {
                    notification.setMAppName(cursor.getString(appNameIndex));
                }
                notification.setMAppCategory(cursor.getInt(appCategoryIndex));
                notifications.add(notification);
            }
        } finally {
            cursor.close();
            query.release();
        }
        usageList=notifications;


        // With an isWeek value that contains "week", the subtitle reads as "dd MMM yyyy - dd MMM
        // yyyy" for start and end; a null value or one without that word shows only the start
        // date.
        if(isWeek!=null && StringsKt.contains(isWeek,weekKey,false)){
            binding.subtitleText.setText(dateHelper.formatTime(startTime,"dd MMM yyyy")
                    +" - "+dateHelper.formatTime(endTime,"dd MMM yyyy"));

        }
        else {
            binding.subtitleText.setText(dateHelper.formatTime(startTime,"dd MMM yyyy"));
        }
        binding.titleText.setText(AppUtil.INSTANCE.parsePackageName(getPackageManager(),packageName));
        binding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.listView.setHasFixedSize(true);
        NotificationTimelineAdapter notificationTimelineAdapter=new NotificationTimelineAdapter(this,isWeek);
        binding.listView.setAdapter(notificationTimelineAdapter);
        // The adapter's own items list is cleared and refilled in place, so it shows exactly this
        // query's rows, and notifyDataSetChanged then redraws the whole list.
        ArrayList timelineList=notificationTimelineAdapter.items;
        timelineList.clear();
        timelineList.addAll(usageList);
        notificationTimelineAdapter.notifyDataSetChanged();

        // Code 5 is the action the dispatcher runs for the back button.
        binding.backButton.setOnClickListener(new ClickDispatcher(this,5));

    }

    public UsageBaseBinding getBinding()
    {
        return binding;
    }



}
