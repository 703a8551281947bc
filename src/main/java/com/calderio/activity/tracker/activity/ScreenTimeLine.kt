/*
 * Shows every recorded usage session of one package within a time range, and leads on to editing
 * that package's limit. onCreate takes the package, start time, end time and week marker from the
 * launching Intent. It reads the matching rows straight from Room through a cursor and shows them
 * in a vertical timeline under a date header. onActivityResult handles the overlay request code.
 * When both reflective app-op checks pass, it sends the user either to OverlayPermissionActivity
 * or to openEditScreen, and sets the application's adEnabled flag to match. openEditScreen merges
 * the saved settings for the package into an Apps object and passes it to EditActivity as JSON.
 */
package com.calderio.activity.tracker.activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.ads.BannerAdManager
import androidx.appcompat.app.AppCompatActivity
import app.click.ScreenTimeLineClickListener
import app.alert.adapter.UsageTimelineAdapter
import config.AdConfig
import app.databinding.TimelineBindingBase
import json.AppsJsonConverter
import prefs.SharedPrefHelper
import app.util.AppHelper
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.db.RoomDb
import com.calderio.activity.tracker.model.AppUtil
import com.calderio.activity.tracker.model.Apps
import com.calderio.activity.tracker.model.UsageDataRoom
import com.calderio.activity.tracker.myapp.MyApplication
import java.util.Calendar

class ScreenTimeLine : AppCompatActivity() {

    lateinit var binding: TimelineBindingBase
    private lateinit var sharedPref: SharedPrefHelper
    private lateinit var adUtilBanner: BannerAdManager
    private val tag = "ScreenTimeline===="
    private lateinit var usageList: List<UsageDataRoom>
    private lateinit var selectedPackage: String
    private val OVERLAY_REQUEST_CODE = 2
    @JvmField val overlayRequestCode = OVERLAY_REQUEST_CODE
    private var appsList: List<Apps> = arrayListOf()
    val weekFilter = "week"


    /**
     * Calls checkOpNoThrow by reflection with a numeric op code, this process's uid and the
     * package name. Any exception while looking up or invoking the method is logged, and the
     * method then returns true.
     */
    fun isOverlayAllowed(context: Context): Boolean {
        try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            val method = AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow", *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
            ))

            // The reflective result is cast to Int. Any mode other than MODE_ALLOWED makes the
            // method return false.
            val result = method.invoke(appOpsManager, 10021, android.os.Process.myUid(), context.packageName) as Int
            return if (result != AppOpsManager.MODE_ALLOWED) false else true

        } catch (e: Exception) {
            Log.d("Exception", "" + e)
            return true
        }

    }

    /**
     * Uses the same reflective pattern, but with getDeclaredMethod, another op code and the Binder
     * calling uid. Both return paths produce a non-null Boolean, so the !! in onActivityResult has
     * nothing null to reject.
     */
    fun isUsageStatsAllowed(context: Context): Boolean? {
        try {
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            val method = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOpNoThrow", *arrayOf(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
            ))
            val result = method.invoke(
                        appOpsManager,
                        10020,
                        Binder.getCallingUid(),
                        context.packageName
                ) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {

            return true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == OVERLAY_REQUEST_CODE) {
            // Both app-op checks must pass. Settings.canDrawOverlays then decides between the
            // overlay screen and the edit screen.
            if (isOverlayAllowed(this) && isUsageStatsAllowed(this)!!) {
                if (!Settings.canDrawOverlays(this)) {
                    val intent = Intent(this@ScreenTimeLine, OverlayPermissionActivity::class.java)
                    (application as MyApplication).adEnabled = false
                    intent.putExtra("isfromother", true)
                    startActivity(intent)
                } else {
                    (application as MyApplication).adEnabled = true
                    openEditScreen()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPrefHelper(this)
        AppHelper.setAppLocale(this, sharedPref.getLanguage())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screen_time_line)
        adUtilBanner = BannerAdManager(this)
        if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()) {
            adUtilBanner.loadBanner(binding.adView, binding.shimmarlay)
        } else {
            binding.shimmarlay.visibility = View.GONE
            binding.adView.visibility = View.GONE
        }
        // toString turns a missing extra into the text "null", so selectedPackage is never null
        // itself.
        selectedPackage = intent.getStringExtra("packagename").toString()
        // When the start or end time is missing, it defaults to 0, and the query then bounds on 0.
        val startTime = intent.getLongExtra("starttime", 0)
        val endTime = intent.getLongExtra("endtime", 0)
        val isWeek = intent.getStringExtra("isWeek")
        val database = RoomDb.roomConfig.getDatabase(this)
        database.getUsageDao()

        // usage rows of this package within the period, newest first
        val query = RoomSQLiteQuery.acquire(
                "SELECT * from UsageDataRoom Where start_time>=? and start_time<=? and package_name=? and usage_time>=1000 order by start_time DESC",
                3)
        // The three placeholders bind in order: the lower and upper start_time bounds, both
        // inclusive, then the package. The query also drops rows whose usage_time is under 1000.
        query.bindLong(1, startTime)
        query.bindLong(2, endTime)
        query.bindString(3, selectedPackage)
        val cursor: Cursor = androidx.room.util.query(database, query, false, null)
        // Column indexes are looked up by name once, before the loop. The finally block closes the
        // cursor and releases the pooled query even when getColumnIndexOrThrow throws because a
        // column is missing.
        usageList = try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val packageNameIndex = getColumnIndexOrThrow(cursor, "package_name")
            val startTimeIndex = getColumnIndexOrThrow(cursor, "start_time")
            val usageTimeIndex = getColumnIndexOrThrow(cursor, "usage_time")
            val appNameIndex = getColumnIndexOrThrow(cursor, "app_name")
            val appCategoryIndex = getColumnIndexOrThrow(cursor, "app_category")
            // The list is sized to the cursor's row count, so adding rows never grows it.
            val rows = ArrayList<UsageDataRoom>(cursor.count)
            while (cursor.moveToNext()) {
                val row = UsageDataRoom()
                row.id = cursor.getInt(idIndex)
                // The nullable text columns map to null instead of being read as strings. The
                // numeric columns are read directly.
                row.mPackageName = if (cursor.isNull(packageNameIndex)) null else cursor.getString(packageNameIndex)
                row.mStartTime = cursor.getLong(startTimeIndex)
                row.mUsageTime = cursor.getLong(usageTimeIndex)
                row.mAppName = if (cursor.isNull(appNameIndex)) null else cursor.getString(appNameIndex)
                row.mAppCategory = cursor.getInt(appCategoryIndex)
                rows.add(row)
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }

        Log.d(tag, "initView: $isWeek")
        // A null marker or one that lacks "week" shows one date. For example, a marker of "week"
        // shows the range "start date - end date", both formatted as dd MMM yyyy.
        if (isWeek?.contains(this@ScreenTimeLine.weekFilter) == true) {
            binding.date.text =
                    "${dateHelper.formatTime(startTime, "dd MMM yyyy")} - ${dateHelper.formatTime(endTime,
                            "dd MMM yyyy")}"
        } else {
            binding.date.text = dateHelper.formatTime(startTime, "dd MMM yyyy")
        }
        binding.appname.text = AppUtil.parsePackageName(packageManager, selectedPackage)
        // The list is vertical and not reversed.
        val linearLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        binding.timelineRecyclerview.layoutManager = linearLayoutManager
        // The fixed-size flag tells RecyclerView that item changes do not alter its own size, so
        // it can skip relayouts.
        binding.timelineRecyclerview.setHasFixedSize(true)
        val adapter = UsageTimelineAdapter(this,isWeek)
        binding.timelineRecyclerview.adapter = adapter
        // Clearing before addAll replaces any items the adapter holds with the query result.
        // notifyDataSetChanged then redraws the whole list.
        adapter.items.clear()
        adapter.items.addAll(usageList)
        adapter.notifyDataSetChanged()
        // Both buttons use ScreenTimeLineClickListener, told apart only by the index 0 or 1.
        binding.setTimer.setOnClickListener(
                ScreenTimeLineClickListener(this, 0))
        binding.back.setOnClickListener(
                ScreenTimeLineClickListener(this, 1))
    }


    /**
     * Builds a default entry for selectedPackage: "1 hr 1 min", all four flags false, and a days
     * list holding today. It then copies the selection, limit, alert, deleted and list values from
     * each saved entry with the same package, so the last match wins. With no match, appselected
     * stays false and isadded is sent as true. A saved, selected app sends isadded false.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun openEditScreen() {
        var selectedApp: Apps? = null
        // The saved list is cast to MutableList before it is stored in appsList.
        appsList = sharedPref.getAppsList() as MutableList<Apps>
        val daysList = arrayListOf<String>()
        if (daysList.isEmpty()) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    // daysList holds only today's name.
                    val day = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                    // Each Calendar DAY_OF_WEEK constant from SUNDAY to SATURDAY maps to a
                    // lowercase English day name.
                    when (day) {

                        Calendar.SUNDAY -> {
                            daysList.add("sunday")
                        }
                        Calendar.MONDAY -> {
                            daysList.add("monday")
                        }
                        Calendar.TUESDAY -> {
                            daysList.add("tuesday")
                        }
                        Calendar.WEDNESDAY -> {
                            daysList.add("wednesday")
                        }
                        Calendar.THURSDAY -> {
                            daysList.add("thursday")
                        }
                        Calendar.FRIDAY -> {
                            daysList.add("friday")
                        }
                        Calendar.SATURDAY -> {
                            daysList.add("saturday")
                        }
                        else -> {
                            daysList.add("")
                        }
                    }
                }
                else -> {
                    throw UnsupportedOperationException()
                }
            }
        }
        // The display name comes from parsePackageName. selectedApp is only created when that name
        // is non-null.
        val packageName = AppUtil.parsePackageName(packageManager, selectedPackage)
        if (packageName != null) {
            selectedApp = Apps(selectedPackage, packageName,
                    "1 hr 1 min", false, false, false, false,
                    daysList)

        }

        for (apps in appsList) {
            if (apps.getApppackage() == selectedApp!!.getApppackage()) {
                selectedApp.setAppselected(apps.getAppselected())
                selectedApp.setApplimittime(apps.getApplimittime())
                selectedApp.setAlert(apps.isAlert)
                selectedApp.setDeleted(apps.isDeleted)
                selectedApp.setList(apps.getList())

            }
        }
        if (selectedApp!!.getAppselected()) {
            startActivity(Intent(this, EditActivity::class.java).putExtra("apps",
                AppsJsonConverter().toJson(selectedApp))
                    .putExtra("isadded", false))
        } else {
            startActivity(Intent(this, EditActivity::class.java).putExtra("apps",
                AppsJsonConverter().toJson(selectedApp))
                    .putExtra("isadded", true))
        }
    }
    /**
     * A single AppHelper instance in the companion object formats the dates for the header.
     */
    companion object {
        @JvmField
        val dateHelper = AppHelper(14, 0)
    }
}
