/*
 * Shows a sync screen with an optional banner ad and passes the sync button's clicks to
 * ClickDispatcher. The companion's insertEmptyDayRecords backfills four tables between two
 * timestamps: usage, app launch, unlock and notification rows. For each table it reads the rows in
 * range and walks adjacent pairs. It uses the activity's formatDate, isNextDay and daysBetween to
 * find local calendar days that have no row, then builds one zero-valued row per such day and
 * batch-inserts them through the shared UsageDao. All four lists are read before any insert, and
 * each table is filled only from its own rows.
 */
package com.calderio.activity.tracker.activity

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.view.View.GONE
import androidx.databinding.DataBindingUtil
import app.ads.BannerAdManager
import androidx.appcompat.app.AppCompatActivity
import app.cache.UsageDataManager
import app.click.ClickDispatcher
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.db.RoomDb
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom
import com.calderio.activity.tracker.model.NotificationUsageDataRoom
import com.calderio.activity.tracker.model.UnlockCount
import com.calderio.activity.tracker.model.UsageDataRoom
import config.AdConfig
import app.databinding.LottieShimmerBinding
import prefs.SharedPrefHelper
import app.util.AppHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Holds the views, managers and preferences created in onCreate; the lateinit fields must not be
 * read before onCreate runs, and insertEmptyDayRecords borrows this class's date helpers through
 * an instance passed to it.
 */
class SyncDataActivity : AppCompatActivity() {
    lateinit var binding: LottieShimmerBinding
    lateinit var userManager: UserManager
    lateinit var usageDataManager: UsageDataManager
    lateinit var adUtilBanner: BannerAdManager
    lateinit var sharedPref: SharedPrefHelper
    lateinit var userHandle: UserHandle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SharedPrefHelper is built first because the saved language it returns is applied before
        // setContentView, so the layout is inflated only after the locale call.
        sharedPref = SharedPrefHelper(this@SyncDataActivity)
        AppHelper.setAppLocale(this, sharedPref.getLanguage())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sync_data)
        userManager = applicationContext.getSystemService(Context.USER_SERVICE) as UserManager
        userHandle = Process.myUserHandle()
        usageDataManager = UsageDataManager(this)
        adUtilBanner = BannerAdManager(this)
        // A banner is requested only when ads are on and a banner id is set; otherwise the
        // container and its shimmer are both hidden so no empty ad slot stays on screen.
        if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()) {
            adUtilBanner.loadBanner(binding.adContainer, binding.shimmer)
        } else {
            binding.adContainer.visibility = GONE
            binding.shimmer.visibility = GONE
        }


        // Click handling lives in ClickDispatcher, which receives this activity and the code 7.
        binding.syncButton.setOnClickListener(ClickDispatcher(this,7))

    }

    /**
     * Empty override with no super call, so pressing Back leaves this screen open.
     */
    override fun onBackPressed() {
    }


    /**
     * Formats in the default time zone and locale with a new SimpleDateFormat per call;
     * insertEmptyDayRecords passes "dd MMM yyyy", so two timestamps give equal strings exactly
     * when they fall on the same local calendar day.
     */
    fun formatDate(dateInMilliseconds: Long, dateFormat: String?): String {
        val format = SimpleDateFormat(dateFormat)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMilliseconds
        return format.format(calendar.time)
    }

    /**
     * Adding each date's zone offset turns UTC millis into local wall-clock millis before whole
     * days are cut off: in UTC+2, 01:00 local is 23:00 UTC the day before, and without the offset
     * it would count as that earlier day. The result is negative when d2 is earlier than d1, and
     * any exception yields 0.
     */
    fun daysBetween(d1: Date, d2: Date): Int {
        return try {
            // calendar days in the local zone, so 23:00 and 01:00 two days later give 2
            val zone = TimeZone.getDefault()
            (TimeUnit.MILLISECONDS.toDays(d2.time + zone.getOffset(d2.time)) - TimeUnit.MILLISECONDS.toDays(d1.time + zone.getOffset(d1.time))).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Both arguments must be non-null, since the !! throws on null; the result is true only when
     * daysBetween returns exactly 1, and is never null despite the nullable return type.
     */
    fun isNextDay(d1: Date?, d2: Date?): Boolean? {
        return daysBetween(d1!!, d2!!) == 1
    }

    companion object {
        /**
         * Value written to the hour, minute and second of each placeholder's calendar.
         */
        private var ZERO = 0
        const val FLAG = 0

        // Inserts zero-usage placeholder records for every day missing between two consecutive records.
        @JvmStatic
        fun insertEmptyDayRecords(activity: SyncDataActivity, from: Long, until: Long) {
            // All four lists are fetched before any placeholders are inserted, and each is paired
            // in the order the DAO returns it.
            val listOfUsageRooms = RoomDb.roomConfig.getDatabase(activity).getUsageDao().getUsageRoomsBetween(from, until)
            val listOfUnlockRooms = RoomDb.roomConfig.getDatabase(activity).getUsageDao().getUnlockCountsBetween(from, until)
            val listOfNotificationRooms = RoomDb.roomConfig.getDatabase(activity).getUsageDao().getNotificationsBetween(from, until)
            val listOfAppLaunchRooms = RoomDb.roomConfig.getDatabase(activity).getUsageDao().getAppLaunchesBetween(from, until)

            val listOfEmptyUsageRoom = arrayListOf<UsageDataRoom>()
            val listOfEmptyUnlockRoom = arrayListOf<UnlockCount>()
            val listOfEmptyAppLaunchRoom = arrayListOf<AppLaunchUsageDataRoom>()
            val listOfEmptyNotificationRoom = arrayListOf<NotificationUsageDataRoom>()

            // Each row is paired with the next one; the index guard skips the last row, so a list
            // with zero or one rows adds nothing.
            for (i in listOfUsageRooms.indices) {
                if (i < listOfUsageRooms.size - 1) {
                    val firstDate = listOfUsageRooms[i].mStartTime
                    val secondDate = listOfUsageRooms[i + 1].mStartTime

                    // Rows on the same local calendar day, as formatted by formatDate, are
                    // skipped, so several rows on one day add nothing.
                    if (activity.formatDate(firstDate, "dd MMM yyyy") != activity.formatDate(secondDate, "dd MMM yyyy")) {
                        // Rows on consecutive calendar days need no placeholder, so nothing is
                        // added here.
                        if (activity.isNextDay(Date(firstDate), Date(secondDate))!!) {

                        } else {
                            // One placeholder for each day between the two rows; out-of-order
                            // rows add nothing.
                            for (x in 1 until activity.daysBetween(Date(firstDate), Date(secondDate))) {
                                // Worked example: a first row at 15:30 on day N and a second on
                                // day N+3 give daysBetween 3, so x runs over 1 and 2 and
                                // placeholders fall at local midnight of days N+1 and N+2.
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = firstDate
                                cal.add(Calendar.DATE, x)
                                // Calendar.add(DATE) moves by calendar days from the first row's
                                // time, then hour, minute and second are set to zero; MILLISECOND
                                // keeps the value it had in the first row's timestamp.
                                cal[Calendar.SECOND] = ZERO
                                cal[Calendar.HOUR_OF_DAY] = ZERO
                                cal[Calendar.MINUTE] = ZERO
                                val emptyUsage = UsageDataRoom()
                                emptyUsage.mUsageTime = 0
                                emptyUsage.mStartTime = cal.timeInMillis
                                emptyUsage.mAppName = null
                                emptyUsage.mPackageName = null
                                emptyUsage.mAppCategory = 0
                                listOfEmptyUsageRoom.add(emptyUsage)
                            }
                        }
                    }
                }
            }
            // Each table is written with one batch insert, which is skipped when no gaps were
            // found.
            if (listOfEmptyUsageRoom.size > 0)
                RoomDb.roomConfig.getDatabase(activity).getUsageDao().insertUsageRooms(listOfEmptyUsageRoom)

            // Same gap walk over app launch rows; gaps are judged per table, so a gap in usage
            // rows never produces launch placeholders.
            for (i in listOfAppLaunchRooms.indices) {
                if (i < listOfAppLaunchRooms.size - 1) {
                    val firstDate = listOfAppLaunchRooms[i].mStartTime
                    val secondDate = listOfAppLaunchRooms[i + 1].mStartTime

                    if (activity.formatDate(firstDate, "dd MMM yyyy") != activity.formatDate(secondDate, "dd MMM yyyy")) {
                        if (activity.isNextDay(Date(firstDate), Date(secondDate))!!) {

                        } else {
                            for (x in 1 until activity.daysBetween(Date(firstDate), Date(secondDate))) {
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = firstDate
                                cal.add(Calendar.DATE, x)
                                cal[Calendar.SECOND] = ZERO
                                cal[Calendar.HOUR_OF_DAY] = ZERO
                                cal[Calendar.MINUTE] = ZERO
                                val emptyLaunch = AppLaunchUsageDataRoom()
                                emptyLaunch.mUsageTime = 0
                                emptyLaunch.mPackageName = null
                                emptyLaunch.mAppCategory = 0
                                emptyLaunch.mAppName = null
                                emptyLaunch.mStartTime = cal.timeInMillis
                                listOfEmptyAppLaunchRoom.add(emptyLaunch)
                            }
                        }
                    }
                }
            }
            if (listOfEmptyAppLaunchRoom.size > 0)
                RoomDb.roomConfig.getDatabase(activity).getUsageDao().insertAppLaunches(listOfEmptyAppLaunchRoom)


            // Same walk over unlock rows; these placeholders set only usage time and start time,
            // leaving every other UnlockCount field at its default.
            for (i in listOfUnlockRooms.indices) {
                if (i < listOfUnlockRooms.size - 1) {
                    val firstDate = listOfUnlockRooms[i].mStartTime
                    val secondDate = listOfUnlockRooms[i + 1].mStartTime

                    if (activity.formatDate(firstDate, "dd MMM yyyy") != activity.formatDate(secondDate, "dd MMM yyyy")) {
                        if (activity.isNextDay(Date(firstDate), Date(secondDate))!!) {

                        } else {
                            for (x in 1 until activity.daysBetween(Date(firstDate), Date(secondDate))) {
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = firstDate
                                cal.add(Calendar.DATE, x)
                                cal[Calendar.SECOND] = ZERO
                                cal[Calendar.HOUR_OF_DAY] = ZERO
                                cal[Calendar.MINUTE] = ZERO
                                val emptyUnlock = UnlockCount()
                                emptyUnlock.mUsageTime = 0
                                emptyUnlock.mStartTime = cal.timeInMillis
                                listOfEmptyUnlockRoom.add(emptyUnlock)
                            }
                        }
                    }
                }
            }
            if (listOfEmptyUnlockRoom.size > 0)
                RoomDb.roomConfig.getDatabase(activity).getUsageDao().insertUnlockCounts(listOfEmptyUnlockRoom)



            // Same walk over notification rows, filled with the same zero and null values as the
            // usage placeholders.
            for (i in listOfNotificationRooms.indices) {
                if (i < listOfNotificationRooms.size - 1) {
                    val firstDate = listOfNotificationRooms[i].mStartTime
                    val secondDate = listOfNotificationRooms[i + 1].mStartTime

                    if (activity.formatDate(firstDate, "dd MMM yyyy") != activity.formatDate(secondDate, "dd MMM yyyy")) {
                        if (activity.isNextDay(Date(firstDate), Date(secondDate))!!) {

                        } else {
                            for (x in 1 until activity.daysBetween(Date(firstDate), Date(secondDate))) {
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = firstDate
                                cal.add(Calendar.DATE, x)
                                cal[Calendar.SECOND] = ZERO
                                cal[Calendar.HOUR_OF_DAY] = ZERO
                                cal[Calendar.MINUTE] = ZERO
                                val emptyNotif = NotificationUsageDataRoom()
                                emptyNotif.mUsageTime = 0
                                emptyNotif.mPackageName = null
                                emptyNotif.mAppCategory = 0
                                emptyNotif.mAppName = null
                                emptyNotif.mStartTime = cal.timeInMillis
                                listOfEmptyNotificationRoom.add(emptyNotif)
                            }
                        }
                    }
                }
            }

            if (listOfEmptyNotificationRoom.size > 0)
                RoomDb.roomConfig.getDatabase(activity).getUsageDao().insertNotifications(listOfEmptyNotificationRoom)

        }
    }
}
