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

import androidx.appcompat.widget.g4_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.b_2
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

import com.google.android.gms.ads.AdRequest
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

import app.snackbar.o_2
import app.snackbar.p_2
import app.snackbar.q
import app.binding.n_2
import g.a_2
import prefs.SharedPrefHelper
import config.AdConfig
import usage.database.UsageDaoImpl
import y.e_2
import y.s_2
import z.c_2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeActivity : n_2() {


    private lateinit var binding: DashboardBaseBinding
    private lateinit var userManager: UserManager
    private var phoneUsageReceiver: UsageDataManager? = null
    private var userHandle: UserHandle? = null
    private lateinit var sharedPref: SharedPrefHelper
    private lateinit var adUtilBanner: BannerAdManager
    private var updateManager: h5.e_2? = null
    /**
     * Must equal the request code checked in onActivityResult.
     */
    private val updateRequestCode: Int = 11
    val tag = "homeact===="
    /**
     * Must equal the code checked in onRequestPermissionsResult; only results for it post the
     * notification.
     */
    private val permissionRequestCode: Int = 100
    var unused: Int = REQUEST_NONE

    /**
     * Registered with the update manager in onCreate and removed in onStop.
     */
    private val playCoreListener = HomeInstallStateListener(this)


    override fun onBackPressed() {

        if (!this.isFinishing) {
            // If either "ratedone" or "rate" is true, the rating sheet is skipped and the exit
            // sheet opens directly.
            val bool = sharedPref.preferences.getBoolean("ratedone", false)
            if (bool || sharedPref.preferences.getBoolean("rate", false)) {
                showExitSheet()
            } else {
                val dialog = r4.g_2(this)
                val inflated =
                    b_2.c(layoutInflater, R.layout.bottom_sheet_rate, null) as RatingBaseBinding
                dialog.setContentView(inflated.p)
                inflated.submitButton.setOnClickListener(RateDialogListener(this, dialog))
                inflated.maybeLaterButton.setOnClickListener(
                    RateDialogListener(dialog, this, 1)
                )
                // The last argument is the star index, from 0 for the first star up to 4 for the
                // fifth.
                inflated.star1Button.setOnClickListener(StarRatingListener(this, inflated, 0))
                inflated.star2Button.setOnClickListener(StarRatingListener(this, inflated, 1))
                inflated.star3Button.setOnClickListener(StarRatingListener(this, inflated, 2))
                inflated.star4Button.setOnClickListener(StarRatingListener(this, inflated, 3))
                inflated.star5Button.setOnClickListener(StarRatingListener(this, inflated, 4))
                dialog.show()
            }
        }


    }

    private fun showExitSheet() {
        val dialog = r4.g_2(this)
        val inflated = b_2.c(
            layoutInflater, R.layout.bottom_sheet_exit, null
        ) as DialogButtonsBaseBinding
        dialog.setContentView(inflated.p)
        inflated.exitButton.setOnClickListener(RateDialogListener(dialog, this, 2))
        inflated.cancelButton.setOnClickListener(ClickDispatcher(dialog, 3))
        dialog.show()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        sharedPref = SharedPrefHelper(this@HomeActivity)
        // The locale is applied before the layout is bound, so the views inflated below are
        // created after it is set.
        var  language = sharedPref.getLanguage()
        Log.d(tag, "onCreate:============== $language")
        AppHelper.setAppLocale(this,language)



        binding = b_2.d(this, R.layout.activity_home) as DashboardBaseBinding

        adUtilBanner = BannerAdManager(this@HomeActivity)
        // An empty banner id counts as ads off; the ad view and its shimmer placeholder are then
        // both hidden.
        if (AdConfig.showAds && AdConfig.bannerId.length > 0) {
            adUtilBanner.loadBanner(binding.adview, binding.shimmarlay)
        } else {
            binding.shimmarlay.visibility = View.GONE
            binding.adview.visibility = View.GONE
        }
        val loader = binding.loader
        val adRequest = AdRequest.Builder().build()

        // Creates instance of the manager.
        val component = synchronized(h5.b_2::class.java) {
            // Checked and set under the class lock, so concurrent callers share one component. The
            // activity is used only when applicationContext is null.
            if (h5.b_2.a == null) {
                val appContext: Context? = applicationContext
                h5.b_2.a = g4_2(a_2(appContext ?: this, 8))
            }
            h5.b_2.a
        }
        val manager = (component.g as i5.c_2).zza() as h5.e_2
        updateManager = manager
        // Register the install state listener
        synchronized(manager) {
            // Locks are taken manager first, then registry; keep this order wherever both are
            // held.
            val registry = manager.b
            synchronized(registry) {
                registry.a.d("registerListener")
                registry.d.add(playCoreListener)
                registry.a()
            }
        }

        // Request the update info for this package
        val packageName = manager.c.packageName
        val service = manager.a
        val connection = service.a
        val task: Task<Any>
        // With no connection, no request is posted and the task fails at once with the same -9
        // that is logged. The success listener below then never runs.
        if (connection == null) {
            val logger = h5.k_2.e
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", i5.l_2.e(logger.g, "onError(%d)", -9))
            }
            task = Tasks.forException(j5.a_2(-9, 0))
        } else {
            h5.k_2.e.d("requestUpdateInfo(%s)", packageName)
            val source = TaskCompletionSource<Any>()
            val request = h5.g_2(service, source, packageName, source)
            connection.a().post(h5.g_2(connection, source, source, request, 2))
            task = source.task
        }
        // Runs only on success; a failed task from either branch is not handled here.
        task.addOnSuccessListener(n0.c_2(s0.r_2(this, 1), 18))

        val service2 = this.applicationContext.getSystemService(Context.USER_SERVICE)
        userManager = service2 as UserManager
        userHandle = Process.myUserHandle()
        this.phoneUsageReceiver = UsageDataManager(this)
        val handle = userHandle
        // Before the first unlock after boot, credential-protected storage is unavailable, so the
        // usage load waits for the unlocked state.
        if (handle != null && userManager.isUserUnlocked(handle)) {
            //application is in user unlocked state
            UsageLoadTask(this, 0).execute()
        }
        if (e_2.a(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            e_2.b(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                permissionRequestCode
            )
        }
        // Set the navigation color to blue
        binding.screenText.setTextColor(c_2.a(this, R.color.blue_sky))

        // Set the initial navigation icon
        binding.screenIcon.setImageResource(R.drawable.screen_fill)

        // Show the default fragment (ScreenTimeFragment)
        showFragment(ScreenTimeFragment())

        // Set click listeners for navigation items
        binding.screenTab.setOnClickListener(HomeNavClickListener(this, 0))
        // Tab indices run 0 to 3 in bar order, and showUpdateSnackbar uses 4 for its install
        // action.
        binding.launchTab.setOnClickListener(HomeNavClickListener(this, 1))
        binding.notiTab.setOnClickListener(HomeNavClickListener(this, 2))
        binding.settingTab.setOnClickListener(HomeNavClickListener(this, 3))


    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is read, since a single permission is requested under this code.
        // An empty array from an interrupted request posts nothing.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26, and there a channel must be created before notify
            // or the notification is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                a3.a_2.n()
                val p3 = m6.a_2.d()
                m6.a_2.n(p3)
                m6.a_2.q(
                    p3
                )

                notificationManager.createNotificationChannel(p3)
            }
            val intent = Intent(this, SetalertActivity::class.java)
            // Tapping opens SetalertActivity as the root of a fresh task and clears any existing
            // task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // FLAG_IMMUTABLE is required when targeting Android 12 or later. With request code 0
            // and FLAG_UPDATE_CURRENT, a later call reuses this PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                this, REQUEST_NONE, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationBuilder =
                s_2(this, "12345")
            notificationBuilder.c("Alert")

            notificationBuilder.f = s_2.b("This Is My Notification")
            notificationBuilder.g = pendingIntent

            notificationBuilder.p.icon = R.drawable.ic_launcher_foreground

            // The id is fixed, so a repeated grant replaces the earlier notification instead of
            // adding another.
            notificationManager.notify(12345, notificationBuilder.a())

        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume: ")
        var language = sharedPref.getLanguage()
   AppHelper.setAppLocale(this, language)


        val currentFragment = i().B(R.id.fragment_container)
        Log.d(tag, "onResume: fragment$currentFragment")
        // Only the screen-time tab highlight is restored here; with any other fragment the tab
        // tint is left as it was.
        when (currentFragment) {
            is ScreenTimeFragment -> {
                setNavTintGray()
                // Set the navigation color to blue
                binding.screenText.setTextColor(c_2.a(this, R.color.blue_sky))
                // Set the icon to fill state
                binding.screenIcon.setImageResource(R.drawable.screen_fill)
            }

        }
    }


    companion object {

        const val REQUEST_NONE = 0

        fun resetRatingStars(binding: RatingBaseBinding) {
            binding.star1Button.setImageResource(R.drawable.rate_unfill)
            binding.star2Button.setImageResource(R.drawable.rate_unfill)
            binding.star3Button.setImageResource(R.drawable.rate_unfill)
            binding.star4Button.setImageResource(R.drawable.rate_unfill)
            binding.star5Button.setImageResource(R.drawable.rate_unfill)
        }
        /**
         * Fills missing days between stored rows with zero-usage placeholders, one table at a
         * time: usage, app launches, unlocks, then notifications.
         */
        fun saveUsageGaps(activity: HomeActivity, startTime: Long, endTime: Long) {
            val usageRoomList: List<UsageDataRoom> = (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).getUsageRoomsBetween(startTime, endTime)

            val unlockTimeList: List<UnlockCount> = (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).getUnlockCountsBetween(startTime, endTime)
            val notificationTimeList: List<NotificationUsageDataRoom> = (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).getNotificationsBetween(startTime, endTime)
            val appLaunchesList: List<AppLaunchUsageDataRoom> = (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).getAppLaunchesBetween(startTime, endTime)

            val usageRoomListGap: ArrayList<UsageDataRoom> = ArrayList()
            val appLaunchListGap: ArrayList<AppLaunchUsageDataRoom> = ArrayList()
            val unlockListGap: ArrayList<UnlockCount> = ArrayList()
            val notificationListGap: ArrayList<NotificationUsageDataRoom> = ArrayList()

            // Each row is paired with the next one in list order, and an empty or one-row list
            // gives no pairs. If the second row is earlier, daysBetween is negative and the range
            // 1..n is empty.
            for (i in 0 until usageRoomList.size - 1) {
                val firstDayForDatabase = usageRoomList[i].mStartTime
                val secondDayForDatabase = usageRoomList[i + 1].mStartTime
                val firstDayB =
                    activity.formatDate(firstDayForDatabase, "dd MMM yyyy")
                val secondDayB =
                    activity.formatDate(secondDayForDatabase, "dd MMM yyyy")
                // Dates are compared as "dd MMM yyyy" text in the default time zone and locale, so
                // two rows on the same calendar day never create placeholders.
                if (firstDayB != secondDayB) {
                    // daysBetween truncates, so dates on different days can still give 0. 23:00
                    // and 01:00 the next day are 2 hours apart, which gives 0, so the range 1..0
                    // is empty and nothing is added. Rows 30 hours apart give 1 and are skipped by
                    // this check.
                    if (!activity.isOneDayApart(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )
                    ) {
                        // Worked numbers: day D 10:00 and D+3 11:00 are 73 hours apart, so
                        // daysBetween is 3 and placeholders are made at offsets 1, 2 and 3 from D.
                        for (j in 1..activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            // Each placeholder takes the earlier row's time moved forward by j
                            // days, with second, hour and minute set to zero. Milliseconds keep
                            // the earlier row's value.
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR] = 0
                            c[Calendar.MINUTE] = 0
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
            // The insert is skipped when no gap was found; the same applies to the three tables
            // below.
            if (usageRoomListGap.size > 0) {
                (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).insertUsageRooms(
                    usageRoomListGap
                )
            }






            // Same gap filling as for usage rows, applied to app launches.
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
                        for (j in 1..activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR] = 0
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
                (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).insertAppLaunches(
                    appLaunchListGap
                )
            }

            // Same gap filling for unlock counts, where only the time and usage are set.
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
                        for (j in 1..activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR] = 0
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
                (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).insertUnlockCounts(
                    unlockListGap
                )
            }

            // Same gap filling for notification rows.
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
                        for (j in 1..activity.daysBetween(
                            Date(firstDayForDatabase),
                            Date(secondDayForDatabase)
                        )) {
                            val c = Calendar.getInstance()
                            c.timeInMillis = firstDayForDatabase
                            c.add(Calendar.DAY_OF_MONTH, j)
                            c[Calendar.SECOND] = 0
                            c[Calendar.HOUR] = 0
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
            if (notificationListGap.size > 0) {
                (RoomDb.roomConfig.getDatabase(activity).usageDao as UsageDaoImpl).insertNotifications(
                    notificationListGap
                )
            }
        }

        fun showUpdateSnackbar(activity: HomeActivity) {
            // Throws IllegalArgumentException when coordinatorLayout_main is absent and no
            // FrameLayout ancestor exists.
            val findSuitableParent = findSuitableParent(activity.findViewById(R.id.coordinatorLayout_main))
            val context = findSuitableParent.context
            val inflater = LayoutInflater.from(context)
            val styledAttributes = context.obtainStyledAttributes(o_2.s)
            // -1 marks an attribute the current theme does not define.
            val firstResourceId = styledAttributes.getResourceId(0, -1)
            val secondResourceId = styledAttributes.getResourceId(1, -1)
            styledAttributes.recycle()
            // Material themes provide both attributes and get the mtrl layout
            val content = inflater.inflate(
                if (firstResourceId != -1 && secondResourceId != -1) R.layout.mtrl_layout_snackbar_include
                else R.layout.design_layout_snackbar_include,
                findSuitableParent,
                false
            ) as SnackbarContentLayout
            val snackbar = o_2(context, findSuitableParent, content, content)
            (snackbar.c.getChildAt(0) as SnackbarContentLayout).messageView.text = "New app is ready!"
            // -2 is Snackbar's indefinite length, so it stays until it is dismissed or replaced.
            snackbar.e = -2
            val navClickListener = HomeNavClickListener(
                activity,
                4
            )
            val actionView = (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView
            val actionText = "Install"
            // An empty action text hides the action and records that there is none, and the
            // timeout logic below reads that flag.
            if (TextUtils.isEmpty(actionText)) {
                actionView.visibility = View.GONE
                actionView.setOnClickListener(null)
                snackbar.r = false
            } else {
                snackbar.r = true
                actionView.visibility = View.VISIBLE
                actionView.text = actionText
                actionView.setOnClickListener(androidx.appcompat.widget.c_2(2, snackbar, navClickListener))
            }
            val color = activity.resources.getColor(R.color.blue_sky)
            (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                color
            )

            // Work out the shown duration, honouring the accessibility timeout
            val manager = q.b()
            var duration = -2
            val requestedDuration = snackbar.e
            // Only a finite request is adjusted. On API 29+ the accessibility service may lengthen
            // it, and an action counts as a control. Below 29, a snackbar with an action stays
            // indefinite while touch exploration is on. With e set to -2 above, duration stays -2.
            if (requestedDuration != -2) {
                val accessibilityManager = snackbar.q
                val hasAction = snackbar.r
                if (Build.VERSION.SDK_INT >= 29) {
                    duration = accessibilityManager.getRecommendedTimeoutMillis(
                        requestedDuration,
                        (if (hasAction) AccessibilityManager.FLAG_CONTENT_CONTROLS else 0) or
                            AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
                    )
                } else if (!hasAction || !accessibilityManager.isTouchExplorationEnabled) {
                    duration = requestedDuration
                }
            }
            val callback = snackbar.m
            // c (the shown entry) and d (the queued entry) are read and replaced only under this
            // lock.
            synchronized(manager.a) {
                // The same callback is already showing, so its duration is updated and its timeout
                // rescheduled instead of queueing a second copy.
                if (manager.c(callback)) {
                    val current = manager.c
                    current.b = duration
                    manager.b.removeCallbacksAndMessages(current)
                    manager.d(manager.c)
                } else {
                    val next = manager.d
                    // A queued entry for the same callback only gets the new duration. Any other
                    // queued entry is replaced, so at most one entry waits.
                    if (next != null && callback != null && next.a.get() === callback) {
                        manager.d.b = duration
                    } else {
                        manager.d = p_2(duration, callback)
                    }
                    val current = manager.c
                    if (current == null || !manager.a(current, 4)) {
                        manager.c = null
                        manager.e()
                    }
                }
            }
        }
        /**
         * Walks up from view, returning the first CoordinatorLayout or the content frame.
         * Otherwise the highest FrameLayout passed on the way up is kept.
         */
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
            // A null start view, or a chain with neither kind of layout, throws here.
            return fallback
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }



    }

    private fun formatDate(startTime: Long, pattern: String): String {
        val c = Calendar.getInstance()
        c.timeInMillis = startTime
        // Uses the default locale and time zone, so month names follow the locale; compare results
        // only with each other.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(c.time)
    }

    private fun daysBetween(date: Date, date2: Date): Int {
        return try {
            // Truncates toward zero: 47 hours gives 1, 2 hours gives 0, and a first date later
            // than the second gives a negative count.
            TimeUnit.DAYS.convert(date2.time - date.time, TimeUnit.MILLISECONDS).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun isOneDayApart(date: Date, date2: Date): Boolean {
        // True for any gap from 24 hours up to, but not including, 48 hours, whatever the calendar
        // dates are.
        return daysBetween(date, date2) == 1
    }


    private fun showFragment(fragment: Fragment) {
        if (isFinishing) return  // Prevent fragment transactions if the activity is finishing

        val fragmentManager = i()
        if (!fragmentManager.C && findViewById<View>(R.id.fragment_container) != null) {
            val fragmentTransaction = androidx.fragment.app.a_2(i())
            fragmentTransaction.c(R.id.fragment_container, fragment, null, 2)
            fragmentTransaction.e(true)
        }
    }

    /**
     * Sets all four tabs to gray text and unfilled icons, ready for one tab to be highlighted.
     */
    fun setNavTintGray() {

        binding.screenText.setTextColor(c_2.a(this, R.color.gray))
        binding.launchText.setTextColor(c_2.a(this, R.color.gray))
        binding.notiText.setTextColor(c_2.a(this, R.color.gray))
        binding.settingText.setTextColor(c_2.a(this, R.color.gray))
        binding.screenIcon.setImageResource(R.drawable.screen_unfill)
        binding.launchIcon.setImageResource(R.drawable.launch_unfill)
        binding.notiIcon.setImageResource(R.drawable.noti_unfill)
        binding.settingIcon.setImageResource(R.drawable.setting_unfill)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            // -1 is Activity.RESULT_OK, so cancellation and failure both reach this log.
            if (resultCode != -1) {
                Log.e("ANmnbm,db", "onActivityResult: app download failed")
            }
        }
    }

    override fun onStop() {
        updateManager?.a(playCoreListener)
        // The cache is cleared on every stop, including when the app only moves to the background.
        AppUtil.deleteCache(applicationContext)
        super.onStop()
    }


}
