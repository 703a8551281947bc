/*
 * Keeps a foreground notification up so the watch can keep running. A main-thread Handler drives
 * checkUsage and reposts it every CHECK_INTERVAL. onCreate makes the channel, enters the
 * foreground and starts the loop; onDestroy takes the loop off the queue. Each check rebuilds the
 * per-app totals from scratch and rereads the alert list from SharedPrefHelper. Only the alerted
 * set carries over from one check to the next.
 */
package com.calderio.activity.tracker.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.activity.AlertOverlayActivity
import prefs.SharedPrefHelper
import java.util.Calendar

/**
 * The usage watch that SetalertActivity starts while alert apps are saved. It runs in the
 * foreground and every few seconds sums today's foreground time per app from the usage events since
 * local midnight. When an app whose alert is on, that is not deleted and that has today's weekday
 * chosen has reached its limit while it is in front, AlertOverlayActivity opens for it, once per
 * crossing: that app is alerted again only after its usage was seen under the limit (a new day or a
 * raised limit).
 */
class DataUsageService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds packages already alerted for the current crossing. It lives only as long as this
     * service instance, so a recreated service starts empty.
     */
    private val alerted = HashSet<String>()
    private val watch = object : Runnable {
        override fun run() {
            checkUsage()
            // Reposting at the end of run starts the next check 3 seconds after this one ends. A
            // slow check therefore delays the next one instead of overlapping it.
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. On older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        // This is post, not a direct call, so the first check runs on the next main-loop turn,
        // after onCreate returns.
        handler.post(watch)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The new instance
     * starts with an empty alerted set.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Without this, the queued Runnable would keep running checks after the service is gone.
        handler.removeCallbacks(watch)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * One check. Foreground time is summed from ACTIVITY_RESUMED/ACTIVITY_PAUSED pairs; a package
     * still resumed counts up to now, and the app in front is the last one resumed and not paused.
     */
    fun checkUsage() {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For example, Wednesday is 4, which
        // gives index 3, "wednesday".
        val today = WEEKDAYS[calendar[Calendar.DAY_OF_WEEK] - 1]
        // Zeroing these fields moves calendar back to local midnight today, which is where the
        // event query starts.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val events = usageStatsManager.queryEvents(calendar.timeInMillis, now)
        val event = UsageEvents.Event()
        val usage = HashMap<String, Long>()
        val resumedAt = HashMap<String, Long>()
        var front: String? = null
        while (events.getNextEvent(event)) {
            val packageName = event.packageName
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                // Only the first resume is kept until a pause comes, so a second resume without a
                // pause does not restart the count.
                if (!resumedAt.containsKey(packageName)) resumedAt[packageName] = event.timeStamp
                front = packageName
            } else if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // A pause with no resume since midnight adds nothing. A session that began before
                // midnight therefore counts for nothing today.
                val start = resumedAt.remove(packageName)
                // For example, a resume at 10:00:00 and a pause at 10:05:00 add 300000 ms to that
                // package.
                if (start != null) usage[packageName] = (usage[packageName] ?: 0L) + event.timeStamp - start
                if (front == packageName) front = null
            }
        }
        // Packages still resumed when the events end are counted up to now, so the app in use
        // keeps growing between checks.
        for ((packageName, start) in resumedAt) {
            usage[packageName] = (usage[packageName] ?: 0L) + now - start
        }

        for (app in SharedPrefHelper(this).getAlertApps()) {
            if (!app.isAlert || app.isDeleted || !app.list.contains(today)) continue
            // "H hr M min", read as EditActivity reads it: hours at index 0, minutes at index 2.
            val parts = app.applimittime.split(" ")
            // For example, "1 hr 30 min" splits into 1, hr, 30, min, which gives (60 + 30) * 60000
            // = 5400000 ms. Fewer than three parts, or text that is not a number, throws out of
            // checkUsage.
            val limit = (parts[0].toLong() * 60 + parts[2].toLong()) * 60_000L
            // Clearing the mark while usage is under the limit is what lets the next crossing
            // alert again.
            if ((usage[app.apppackage] ?: 0L) < limit) {
                alerted.remove(app.apppackage)
            } else if (app.apppackage == front && alerted.add(app.apppackage)) {
                // A Service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
                // an activity from it.
                startActivity(
                    Intent(this, AlertOverlayActivity::class.java)
                        .putExtra("appnameforalert", app.appname)
                        .putExtra("apppackageforalert", app.apppackage)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "usage_watch"
        const val NOTIFICATION_ID = 1001
        const val CHECK_INTERVAL = 3000L
        /**
         * These names must match the weekday strings stored in each saved app's day list.
         */
        private val WEEKDAYS = arrayOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
    }
}
