/*
 * Runs the app's main screen: a bottom bar of four tab views wired to HomeNavClickListener, a
 * banner ad slot, a flexible in-app update check and the back-press sheets that ask for a rating
 * or confirm exit. onCreate applies the saved language, inflates the layout, starts the update
 * check, starts the usage load once the user is unlocked, asks for the notification permission and
 * shows ScreenTimeFragment first. The update listener is registered in onCreate, removed in onStop
 * and registered again in onRestart. The companion's saveUsageGaps reads four kinds of stored rows
 * over a time range and inserts zero-valued rows for the local calendar days that fall between
 * consecutive rows.
 */
package com.calderio.activity.tracker.activity

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.click.ClickDispatcher
import app.click.HomeInstallStateListener
import app.click.HomeNavClickListener
import app.click.RateDialogListener
import app.click.StarRatingListener
import app.click.UsageLoadTask
import app.ads.BannerAdManager
import app.cache.UsageDataManager
import app.databinding.DashboardBaseBinding
import app.databinding.DialogButtonsBaseBinding
import app.databinding.RatingBaseBinding
import app.screentime.listener.ScreenTimeFragment
import app.util.AppHelper

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.SnackbarContentLayout
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.db.RoomDb
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom
import com.calderio.activity.tracker.model.AppUtil
import com.calderio.activity.tracker.model.NotificationUsageDataRoom
import com.calderio.activity.tracker.model.UnlockCount
import com.calderio.activity.tracker.model.UsageDataRoom

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import android.app.NotificationChannel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import prefs.SharedPrefHelper
import config.AdConfig

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * sharedPref and binding are lateinit and set in onCreate, so onBackPressed, onResume and
 * setNavTintGray throw if they run before onCreate has assigned them.
 */
class HomeActivity : AppCompatActivity() {


    /**
     * Public lateinit; assigned from setContentView in onCreate and read by the nav and snackbar
     * code.
     */
    lateinit var binding: DashboardBaseBinding
    private lateinit var userManager: UserManager
    private var usageDataManager: UsageDataManager? = null
    private var userHandle: UserHandle? = null
    lateinit var sharedPref: SharedPrefHelper
    private lateinit var adUtilBanner: BannerAdManager
    @JvmField var updateManager: AppUpdateManager? = null
    /**
     * Ties startUpdateFlowForResult in onCreate to the check in onActivityResult.
     */
    private val updateRequestCode: Int = 11
    val tag = "homeact===="
    /**
     * onRequestPermissionsResult acts only on this code.
     */
    private val permissionRequestCode: Int = 100
    @JvmField var selectedRating: Int = REQUEST_NONE

    /**
     * One instance is kept for the activity's lifetime, so the object that registerListener
     * receives is the same one that unregisterListener removes in onStop.
     */
    private val playCoreListener = HomeInstallStateListener(this)


    override fun onBackPressed() {

        if (!this.isFinishing) {
            // Either flag sends the user straight to the exit sheet, and the rating sheet appears
            // only when both are false; super is never called, so back press alone does not close
            // the activity here.
            val rated = sharedPref.preferences.getBoolean("ratedone", false)
            if (rated || sharedPref.preferences.getBoolean("rate", false)) {
                showExitSheet()
            } else {
                val dialog = BottomSheetDialog(this)
                // The layout is inflated without a parent and then set as the dialog's whole
                // content.
                val inflated =
                    DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_rate, null, false) as RatingBaseBinding
                dialog.setContentView(inflated.root)
                // Submit and Maybe later both get this dialog, through two different
                // RateDialogListener constructors, and the second one also receives the value 1.
                inflated.submitButton.setOnClickListener(RateDialogListener(this, dialog))
                inflated.maybeLaterButton.setOnClickListener(
                    RateDialogListener(dialog, this, 1)
                )
                // Each star gets the sheet's binding and its own zero-based index, from 0 for the
                // first star up to 4 for the fifth, so one listener class serves all five.
                inflated.star1Button.setOnClickListener(StarRatingListener(this, inflated, 0))
                inflated.star2Button.setOnClickListener(StarRatingListener(this, inflated, 1))
                inflated.star3Button.setOnClickListener(StarRatingListener(this, inflated, 2))
                inflated.star4Button.setOnClickListener(StarRatingListener(this, inflated, 3))
                inflated.star5Button.setOnClickListener(StarRatingListener(this, inflated, 4))
                dialog.show()
            }
        }


    }

    /**
     * Builds a new sheet on every call; exit goes to RateDialogListener with 2 and cancel goes to
     * ClickDispatcher with 3, and each gets the dialog.
     */
    private fun showExitSheet() {
        val dialog = BottomSheetDialog(this)
        val inflated = DataBindingUtil.inflate(
            layoutInflater, R.layout.bottom_sheet_exit, null, false
        ) as DialogButtonsBaseBinding
        dialog.setContentView(inflated.root)
        inflated.exitButton.setOnClickListener(RateDialogListener(dialog, this, 2))
        inflated.cancelButton.setOnClickListener(ClickDispatcher(dialog, 3))
        dialog.show()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must come first, because the language read below and later calls in onBackPressed and
        // onResume all use this lateinit field.
        sharedPref = SharedPrefHelper(this@HomeActivity)
        var  language = sharedPref.getLanguage()
        Log.d(tag, "onCreate:============== $language")
        // Applied before the layout is inflated on the next step.
        AppHelper.setAppLocale(this,language)



        binding = DataBindingUtil.setContentView(this, R.layout.activity_home) as DashboardBaseBinding

        adUtilBanner = BannerAdManager(this@HomeActivity)
        // The banner loads only with ads on and a non-empty banner id; otherwise the shimmer
        // placeholder and the container are both set to GONE, so they take no space in the layout.
        if (AdConfig.adsEnabled && AdConfig.googleBanner.length > 0) {
            adUtilBanner.loadBanner(binding.adContainer, binding.shimmer)
        } else {
            binding.shimmer.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
        }

        // Creates instance of the manager.
        val manager = AppUpdateManagerFactory.create(this)
        // Kept in a field so onRestart and onStop can reach the same manager; it is null until
        // this point, hence the ?. calls there.
        updateManager = manager
        // Register the install state listener
        manager.registerListener(playCoreListener)

        // Request the update info for this package. Where the Play Store cannot be reached the task
        // fails and the success listener below never runs.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            // A flexible update downloads in the background; the listener shows the Install
            // snackbar once it is downloaded.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, updateRequestCode)
            }
        }

        // UserManager comes from the application context, and the handle is this process's own
        // user.
        val userService = this.applicationContext.getSystemService(Context.USER_SERVICE)
        userManager = userService as UserManager
        userHandle = Process.myUserHandle()
        this.usageDataManager = UsageDataManager(this)
        // Copied to a local val because the nullable var field cannot be smart-cast to non-null.
        val handle = userHandle
        if (handle != null && userManager.isUserUnlocked(handle)) {
            //application is in user unlocked state
            UsageLoadTask(this, 0).execute()
        }
        // The prompt is raised on every onCreate while the permission is still not granted; the
        // answer comes back to onRequestPermissionsResult with permissionRequestCode.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                permissionRequestCode
            )
        }
        // Set the navigation color to blue
        binding.screenTimeLabel.setTextColor(ContextCompat.getColor(this, R.color.blue_sky))

        // Set the initial navigation icon
        binding.screenTimeIcon.setImageResource(R.drawable.screen_fill)

        // Show the default fragment (ScreenTimeFragment)
        showFragment(ScreenTimeFragment())

        // Set click listeners for navigation items
        binding.screenTimeTab.setOnClickListener(HomeNavClickListener(this, 0))
        // The tabs pass indices 0 to 3 in bar order; showUpdateSnackbar passes 4 to the same
        // listener class.
        binding.launchTab.setOnClickListener(HomeNavClickListener(this, 1))
        binding.notificationsTab.setOnClickListener(HomeNavClickListener(this, 2))
        binding.settingsTab.setOnClickListener(HomeNavClickListener(this, 3))


    }
    /**
     * Posts one notification that opens SetalertActivity, right after the notification permission
     * is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is read, since the prompt asks for a single permission; a denial,
        // or the empty array returned when the prompt is interrupted, does nothing.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist from API 26; creating an id that already exists does not add a second
            // channel, so repeating this on each grant keeps one channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channel = NotificationChannel("12345", "Alert", NotificationManager.IMPORTANCE_DEFAULT)

                notificationManager.createNotificationChannel(channel)
            }
            val intent = Intent(this, SetalertActivity::class.java)
            // The two flags start SetalertActivity as the only activity of a new task and clear
            // whatever that task held.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Uses request code REQUEST_NONE (0). FLAG_IMMUTABLE is required for PendingIntents
            // from API 31, and FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take
            // this intent's extras.
            val pendingIntent = PendingIntent.getActivity(
                this, REQUEST_NONE, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationBuilder =
                NotificationCompat.Builder(this, "12345")
            notificationBuilder.setContentTitle("Alert")

            notificationBuilder.setContentText("This Is My Notification")
            notificationBuilder.setContentIntent(pendingIntent)

            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)

            // The id is fixed at 12345, so a later grant replaces this notification instead of
            // adding a second one.
            notificationManager.notify(12345, notificationBuilder.build())

        }
    }

    /**
     * Runs on each return to the screen, so a language that was changed elsewhere is applied again
     * here.
     */
    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: ")
        var language = sharedPref.getLanguage()
   AppHelper.setAppLocale(this, language)


        // Reads the fragment now in the container; only ScreenTimeFragment gets its tab restyled,
        // and any other fragment leaves the bar as it is.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        Log.d(tag, "onResume: fragment$currentFragment")
        when (currentFragment) {
            is ScreenTimeFragment -> {
                // All tabs turn gray first and then the first tab is highlighted, so only one tab
                // looks selected.
                setNavTintGray()
                // Set the navigation color to blue
                binding.screenTimeLabel.setTextColor(ContextCompat.getColor(this, R.color.blue_sky))
                // Set the icon to fill state
                binding.screenTimeIcon.setImageResource(R.drawable.screen_fill)
            }

        }
    }


    companion object {

        /**
         * Value 0; used as the PendingIntent request code and as the starting selectedRating.
         */
        const val REQUEST_NONE = 0
        const val FLAG = 0

        @JvmStatic
        fun resetRatingStars(binding: RatingBaseBinding) {
            binding.star1Button.setImageResource(R.drawable.rate_unfill)
            binding.star2Button.setImageResource(R.drawable.rate_unfill)
            binding.star3Button.setImageResource(R.drawable.rate_unfill)
            binding.star4Button.setImageResource(R.drawable.rate_unfill)
            binding.star5Button.setImageResource(R.drawable.rate_unfill)
        }
        @JvmStatic
        fun saveUsageGaps(activity: HomeActivity, startTime: Long, endTime: Long) {
            // All four queries use the same startTime and endTime bounds, and the pairing below
            // relies on the order in which the DAO returns rows.
            val usageRoomList: List<UsageDataRoom> = RoomDb.roomConfig.getDatabase(activity).usageDao.getUsageRoomsBetween(startTime, endTime)

            val unlockTimeList: List<UnlockCount> = RoomDb.roomConfig.getDatabase(activity).usageDao.getUnlockCountsBetween(startTime, endTime)
            val notificationTimeList: List<NotificationUsageDataRoom> = RoomDb.roomConfig.getDatabase(activity).usageDao.getNotificationsBetween(startTime, endTime)
            val appLaunchesList: List<AppLaunchUsageDataRoom> = RoomDb.roomConfig.getDatabase(activity).usageDao.getAppLaunchesBetween(startTime, endTime)

            // Placeholders are collected per type and inserted in one batch, so a type with no
            // gaps makes no insert call.
            val usageRoomListGap: ArrayList<UsageDataRoom> = ArrayList()
            val appLaunchListGap: ArrayList<AppLaunchUsageDataRoom> = ArrayList()
            val unlockListGap: ArrayList<UnlockCount> = ArrayList()
            val notificationListGap: ArrayList<NotificationUsageDataRoom> = ArrayList()

            // Each row is paired with the next one in list order, and an empty or one-row list
            // gives no pairs. If the second row is earlier, daysBetween is negative and the range
            // 1 until n is empty.
            for (i in 0 until usageRoomList.size - 1) {
                val firstDayForDatabase = usageRoomList[i].mStartTime
                val secondDayForDatabase = usageRoomList[i + 1].mStartTime
                val firstDayText =
                    activity.formatDate(firstDayForDatabase, "dd MMM yyyy")
                val secondDayText =
                    activity.formatDate(secondDayForDatabase, "dd MMM yyyy")
                // Consecutive rows on the same local day, such as several apps used on one day,
                // are skipped here.
                if (firstDayText != secondDayText) {
                    // daysBetween counts calendar days, so rows on consecutive days give 1 and
                    // are skipped by this check, however many hours apart they are.
                    if (!activity.isOneDayApart(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )
                    ) {
                        // Worked numbers: day D 10:00 and D+3 11:00 are 3 calendar days apart,
                        // so placeholders are made at offsets 1 and 2 from D, the days between.
                        for (j in 1 until activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            // Starts from the first row's time, steps j days forward and then
                            // clears hour, minute and second; the millisecond field is not
                            // cleared, so it keeps the first row's value.
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR_OF_DAY] = 0
                            c[Calendar.MINUTE] = 0
                            // The placeholder marks a day with zero usage: no app name, no package
                            // and category 0.
                            val usageDataRoom = UsageDataRoom()
                            usageDataRoom.mUsageTime = 0L
                            usageDataRoom.mStartTime = c.timeInMillis
                            usageDataRoom.mAppName = null
                            usageDataRoom.mPackageName = null
                            usageDataRoom.mAppCategory = 0
                            usageRoomListGap.add(usageDataRoom)
                        }
                    }
                }
            }
            // The insert runs only when at least one gap was found.
            if (usageRoomListGap.size > 0) {
                RoomDb.roomConfig.getDatabase(activity).usageDao.insertUsageRooms(
                    usageRoomListGap
                )
            }






            // Fills gaps in the launch rows with the same two day checks and the same midnight
            // placeholders.
            for (i in 0 until appLaunchesList.size - 1) {
                val firstDayForDatabase = appLaunchesList[i].mStartTime
                val secondDayForDatabase = appLaunchesList[i + 1].mStartTime
                if (activity.formatDate(
                        firstDayForDatabase,
                        "dd MMM yyyy"
                    ) != activity.formatDate(secondDayForDatabase, "dd MMM yyyy")
                ) {
                    if (!activity.isOneDayApart(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )
                    ) {
                        for (j in 1 until activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR_OF_DAY] = 0
                            c[Calendar.MINUTE] = 0
                            val appLaunchUsageDataRoom = AppLaunchUsageDataRoom()
                            appLaunchUsageDataRoom.mUsageTime = 0L
                            appLaunchUsageDataRoom.mPackageName = null
                            appLaunchUsageDataRoom.mAppCategory = 0
                            appLaunchUsageDataRoom.mAppName = null
                            appLaunchUsageDataRoom.mStartTime = c.timeInMillis
                            appLaunchListGap.add(appLaunchUsageDataRoom)
                        }
                    }
                }
            }
            if (appLaunchListGap.size > 0) {
                RoomDb.roomConfig.getDatabase(activity).usageDao.insertAppLaunches(
                    appLaunchListGap
                )
            }

            // Unlock placeholders set only the usage time and the start time, and leave other
            // fields at the entity's defaults.
            for (i in 0 until unlockTimeList.size - 1) {
                val firstDayForDatabase = unlockTimeList[i].mStartTime
                val secondDayForDatabase = unlockTimeList[i + 1].mStartTime
                if (activity.formatDate(
                        firstDayForDatabase,
                        "dd MMM yyyy"
                    ) != activity.formatDate(secondDayForDatabase, "dd MMM yyyy")
                ) {
                    if (!activity.isOneDayApart(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )
                    ) {
                        for (j in 1 until activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR_OF_DAY] = 0
                            c[Calendar.MINUTE] = 0
                            val unlockCount = UnlockCount()
                            unlockCount.mUsageTime = 0L
                            unlockCount.mStartTime = c.timeInMillis
                            unlockListGap.add(unlockCount)
                        }
                    }
                }
            }
            if (unlockListGap.size > 0) {
                RoomDb.roomConfig.getDatabase(activity).usageDao.insertUnlockCounts(
                    unlockListGap
                )
            }

            // Fills gaps in the notification rows the same way as in the launch rows.
            for (i in 0 until notificationTimeList.size - 1) {
                val firstDayForDatabase = notificationTimeList[i].mStartTime
                val secondDayForDatabase = notificationTimeList[i + 1].mStartTime
                if (activity.formatDate(
                        firstDayForDatabase,
                        "dd MMM yyyy"
                    ) != activity.formatDate(secondDayForDatabase, "dd MMM yyyy")
                ) {
                    if (!activity.isOneDayApart(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )
                    ) {
                        for (j in 1 until activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR_OF_DAY] = 0
                            c[Calendar.MINUTE] = 0
                            val notificationUsageDataRoom = NotificationUsageDataRoom()
                            notificationUsageDataRoom.mUsageTime = 0L
                            notificationUsageDataRoom.mPackageName = null
                            notificationUsageDataRoom.mAppCategory = 0
                            notificationUsageDataRoom.mAppName = null
                            notificationUsageDataRoom.mStartTime = c.timeInMillis
                            notificationListGap.add(notificationUsageDataRoom)
                        }
                    }
                }
            }
            // If an insert throws, the exception leaves this method and any type after it is not
            // filled.
            if (notificationListGap.size > 0) {
                RoomDb.roomConfig.getDatabase(activity).usageDao.insertNotifications(
                    notificationListGap
                )
            }
        }

        @JvmStatic
        fun showUpdateSnackbar(activity: HomeActivity) {
            // Indefinite, so it stays until it is dismissed or replaced; Install completes the
            // downloaded update.
            val snackbar = Snackbar.make(activity.findViewById<View>(R.id.coordinatorLayout_main), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("Install", HomeNavClickListener(activity, 4))
            snackbar.setActionTextColor(activity.resources.getColor(R.color.blue_sky))
            snackbar.show()
        }
        private fun findSuitableParent(view: View?): ViewGroup {
            var v: View? = view
            var fallback: ViewGroup? = null
            do {
                if (v is CoordinatorLayout) {
                    return v
                }
                if (v is FrameLayout) {
                    if (v.id == android.R.id.content) {
                        return v
                    }
                    // Keep the frame in case no better parent is found
                    fallback = v
                }
                if (v != null) {
                    val parent = v.parent
                    v = if (parent is View) parent else null
                }
            } while (v != null)
            return fallback
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }



    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone; two
     * times on the same local day give the same string, and saveUsageGaps treats them as one day.
     */
    private fun formatDate(startTime: Long, pattern: String): String {
        val c = Calendar.getInstance()
        c.timeInMillis = startTime
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(c.time)
    }

    /**
     * Adds each date's own zone offset before truncating to whole days, so two instants are
     * counted by local date even across a daylight saving change. For example, at +5:30, 20:00 UTC
     * on day D shifts to 01:30 and counts as day D+1. Any exception gives 0, and the callers then
     * add nothing.
     */
    private fun daysBetween(date: Date, date2: Date): Int {
        return try {
            // Calendar days in the local zone: 23:00 and 01:00 two days later give 2, and a first
            // date later than the second gives a negative count.
            val zone = TimeZone.getDefault()
            (TimeUnit.MILLISECONDS.toDays(date2.time + zone.getOffset(date2.time)) - TimeUnit.MILLISECONDS.toDays(date.time + zone.getOffset(date.time))).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun isOneDayApart(date: Date, date2: Date): Boolean {
        // True when the second date is on the next calendar day.
        return daysBetween(date, date2) == 1
    }


    /**
     * Replaces whatever is in fragment_container without adding to the back stack, so back press
     * reaches onBackPressed instead of returning to the previous tab. commitAllowingStateLoss
     * avoids the exception that a commit after onSaveInstanceState would throw, but the change may
     * be lost if state is restored.
     */
    fun showFragment(fragment: Fragment) {
        if (isFinishing) return  // Prevent fragment transactions if the activity is finishing

        val fragmentManager = supportFragmentManager
        // Skipped when the fragment manager is already destroyed or the container view is not in
        // the current layout.
        if (!fragmentManager.isDestroyed && findViewById<View>(R.id.fragment_container) != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Resets the labels and icons of all four tabs to the gray, unfilled look; callers then
     * highlight the one tab they select, as onResume does.
     */
    fun setNavTintGray() {

        binding.screenTimeLabel.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.launchLabel.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.notificationsLabel.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.settingsLabel.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.screenTimeIcon.setImageResource(R.drawable.screen_unfill)
        binding.launchIcon.setImageResource(R.drawable.launch_unfill)
        binding.notificationsIcon.setImageResource(R.drawable.noti_unfill)
        binding.settingsIcon.setImageResource(R.drawable.setting_unfill)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the update flow's request code is handled here.
        if (requestCode == updateRequestCode) {
            // Cancellation and failure both reach this log.
            if (resultCode != RESULT_OK) {
                Log.e("ANmnbm,db", "onActivityResult: app download failed")
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // listened to again after onStop took the listener off
        updateManager?.registerListener(playCoreListener)
    }

    /**
     * The listener is removed before super.onStop runs, and the cache is cleared on every stop,
     * including when the user only switches to another app.
     */
    override fun onStop() {
        updateManager?.unregisterListener(playCoreListener)
        AppUtil.deleteCache(applicationContext)
        super.onStop()
    }


}
