/*
 * execute captures the owner's period and day offset, queues syncUsage (kinds 0 and 1) or
 * buildSeries (the chart kinds) on the shared executor, and posts the result to onPostExecute.
 * syncUsage reads every per-type cutoff from the DAO before it inserts anything. buildSeries loads
 * the rows once and sums them into period buckets through add. All date math goes through the
 * companion's Calendar and SimpleDateFormat helpers in the default time zone, so buckets follow
 * local midnights.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.cache.UsageDataManager
import app.screentime.listener.AppLaunchesFragment
import app.screentime.listener.NotificationsFragment
import app.screentime.listener.ScreenTimeFragment
import com.calderio.activity.tracker.activity.HomeActivity
import com.calderio.activity.tracker.activity.SyncDataActivity
import com.calderio.activity.tracker.db.RoomDb
import com.calderio.activity.tracker.model.TotalusageData
import prefs.SharedPrefHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads usage data off the main thread and hands the result over on the main thread. kind names the
 * owner and the work:
 * - 0 HomeActivity: stores the usage events since the last backup, then fills the empty days.
 * - 1 SyncDataActivity: the same first sync, then sets "syncdata" and opens HomeActivity.
 * - 2, 3, 4 AppLaunchesFragment, NotificationsFragment, ScreenTimeFragment: the chart series of the
 *   fragment's period from the stored rows (one total per day, per hour of the chosen day, or per
 *   7-day week ending today, oldest first), their "d MMM" labels and the count of days that paging
 *   may reach, then the fragment's refresh.
 * Every task runs on one thread in the order started, so a read queued after a sync sees the synced
 * rows; MainViewModel queries on the same thread. The params of execute are not read.
 */
class UsageLoadTask(val owner: Any, val kind: Int) {

    /** What a chart task built: the totals, their labels and the count of days. */
    class Series(val totals: ArrayList<TotalusageData>, val labels: ArrayList<String>, val days: Int)

    fun execute(vararg params: Any?) {
        // The period is read here, on the caller's thread, so the series matches the period that
        // asked for it; a delivery for a period that is no longer shown is dropped.
        val period = period()
        val dayOffset = dayOffset()
        /**
         * requireContext throws if the fragment is not attached, so a chart task must be started
         * while it is. For kinds 0 and 1, owner is cast to Context and must be one.
         */
        val context = if (owner is Fragment) owner.requireContext().applicationContext else owner as Context
        executor.execute {
            val result: Any? = when (kind) {
                0, 1 -> syncUsage(context)
                else -> buildSeries(context, period, dayOffset)
            }
            // A Handler on the main looper runs onPostExecute there, passing the period captured
            // at start so the delivery can be checked against the current period.
            Handler(Looper.getMainLooper()).post { onPostExecute(result, period) }
        }
    }

    private fun period(): String = when (kind) {
        2 -> (owner as AppLaunchesFragment).selectedPeriod
        3 -> (owner as NotificationsFragment).period
        4 -> (owner as ScreenTimeFragment).period
        else -> ""
    }

    private fun dayOffset(): Int = when (kind) {
        2 -> (owner as AppLaunchesFragment).dayOffset
        3 -> (owner as NotificationsFragment).dayOffset
        4 -> (owner as ScreenTimeFragment).dayOffset
        else -> 0
    }

    /**
     * Stores what the usage events hold since the last stored session: sessions, launches,
     * notifications, unlocks and unlock sessions. Launches, notifications and unlocks already
     * stored by an earlier sync (later than that session) are not stored twice. Returns the time
     * the sync started from.
     */
    private fun syncUsage(context: Context): Long {
        val dao = RoomDb.roomConfig.getDatabase(context).getUsageDao()
        val manager = UsageDataManager(context)
        val now = System.currentTimeMillis()
        // The window runs from since to now; since is also the cutoff for any type that has no
        // stored row in that window.
        val since = dao.getLastUsageBackupTime()
        val summary = manager.buildUsageSummary(since, now)
        // The start of the last row the DAO returns is a strict cutoff: with a cutoff of 1000, a
        // summary launch starting at 1000 is dropped and one starting at 1001 is stored.
        val lastLaunch = dao.getAppLaunchesBetween(since, now).lastOrNull()?.mStartTime ?: since
        val lastNotification = dao.getNotificationsBetween(since, now).lastOrNull()?.mStartTime ?: since
        val lastUnlock = dao.getUnlockCountsBetween(since, now).lastOrNull()?.mStartTime ?: since
        dao.insertUsageRooms(summary.usageList)
        // All cutoffs were read before the first insert, so one type's insert cannot move another
        // type's cutoff.
        dao.insertAppLaunches(summary.launchList.filter { it.mStartTime > lastLaunch })
        dao.insertNotifications(summary.notificationList.filter { it.mStartTime > lastNotification })
        dao.insertUnlockCounts(summary.unlockList.filter { it.mStartTime > lastUnlock })
        dao.insertSessionUnlockCounts(manager.getSessionLengthUnlockCounts(dao.getLastSessionBackupTime(), now))
        // The empty days are filled from the last row stored before this sync onward.
        if (kind == 0) {
            HomeActivity.saveUsageGaps(owner as HomeActivity, since, now)
        } else {
            SyncDataActivity.insertEmptyDayRecords(owner as SyncDataActivity, since, now)
        }
        return since
    }

    /** The stored rows of the fragment's type as (start time, usage) pairs, oldest first. */
    private fun rows(context: Context, until: Long): List<Pair<Long, Long>> {
        // Reads every stored row from time 0 up to until and keeps only start and usage time;
        // bucketing happens in memory.
        val dao = RoomDb.roomConfig.getDatabase(context).getUsageDao()
        return when (kind) {
            2 -> dao.getAppLaunchesBetween(0, until).map { Pair(it.mStartTime, it.mUsageTime) }
            3 -> dao.getNotificationsBetween(0, until).map { Pair(it.mStartTime, it.mUsageTime) }
            else -> dao.getUsageRoomsBetween(0, until).map { Pair(it.mStartTime, it.mUsageTime) }
        }
    }

    private fun buildSeries(context: Context, period: String, dayOffset: Int): Series {
        val today = startOfDay(System.currentTimeMillis())
        // dayStart with -1 moves one day forward, so until is one millisecond before the next
        // midnight and today's rows are included.
        val rows = rows(context, dayStart(today, -1) - 1)
        // Days run from the day of the oldest row (or today) to today.
        var days = 1
        if (rows.isNotEmpty()) {
            // Steps back a day while that day's midnight is still after the oldest row. For
            // example, a first row at noon two days ago stops the loop at days 3, because the day
            // two back starts at midnight, which is not after noon.
            while (dayStart(today, days - 1) > rows[0].first) days++
        }
        val totals = ArrayList<TotalusageData>()
        val labels = ArrayList<String>()
        // A row counts toward the bucket its start falls in, even if its usage runs past end, and
        // a row starting exactly at end goes to the next bucket. The first TotalusageData argument
        // is the bucket's position, so totals and labels stay index-aligned.
        fun add(start: Long, end: Long, label: String, text: String) {
            // usage of the rows that start in [start, end)
            val usage = rows.filter { it.first >= start && it.first < end }.sumOf { it.second }
            totals.add(TotalusageData(totals.size, start, usage, text))
            labels.add(label)
        }
        when (period) {
            "hour" -> {
                // dayOffset 0 is today; each hour bucket ends at the next hour's start, so hour 23
                // ends at hourStart(day, 24).
                val day = dayStart(today, dayOffset)
                for (hour in 0..23) {
                    val start = hourStart(day, hour)
                    add(start, hourStart(day, hour + 1), format(start, "HH:mm"), format(start, "EEE, MMMM d"))
                }
            }
            "week" -> {
                // Weeks end today; the newest starts 6 days back, so week offsets are 6, 13, 20...
                val weeks = (days + 6) / 7
                // Oldest week first; for example, week 1 spans dayStart(today, 13) up to
                // dayStart(today, 6), and week 0 runs from there through tomorrow's midnight.
                for (week in weeks - 1 downTo 0) {
                    val start = dayStart(today, week * 7 + 6)
                    val end = dayStart(today, week * 7 - 1)
                    // end - 1 is the week's last millisecond, so the text names the week's last
                    // day, not the next week's first.
                    add(start, end, format(start, "d MMM"), format(start, "d MMM") + " - " + format(end - 1, "d MMM"))
                }
                days = weeks * 7
            }
            else -> for (offset in days - 1 downTo 0) {
                val start = dayStart(today, offset)
                add(start, dayStart(today, offset - 1), format(start, "d MMM"), format(start, "EEE, MMMM d"))
            }
        }
        return Series(totals, labels, days)
    }

    private fun onPostExecute(result: Any?, period: String) {
        when (kind) {
            0 -> {}
            1 -> {
                val activity = owner as SyncDataActivity
                val editor = SharedPrefHelper(activity).editor
                editor.putBoolean("syncdata", true)
                editor.commit()
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
            else -> {
                val fragment = owner as Fragment
                // A fragment whose view is gone, or that shows another period by now, gets nothing.
                if (fragment.view == null || period != period()) return
                val series = result as Series
                when (kind) {
                    2 -> {
                        val frag = owner as AppLaunchesFragment
                        // Each branch swaps in totals, labels and days before calling the
                        // fragment's refresh, so the refresh sees the complete new series.
                        frag.usageList = series.totals
                        frag.dateLabels.clear()
                        frag.dateLabels.addAll(series.labels)
                        frag.totalDays = series.days
                        frag.updateHighlight()
                    }
                    3 -> {
                        val frag = owner as NotificationsFragment
                        frag.usageList = series.totals
                        frag.labels.clear()
                        frag.labels.addAll(series.labels)
                        frag.totalDays = series.days
                        frag.updateSummary()
                    }
                    else -> {
                        val frag = owner as ScreenTimeFragment
                        frag.usageList = series.totals
                        frag.dateLabels.clear()
                        frag.dateLabels.addAll(series.labels)
                        frag.totalDays = series.days
                        frag.refreshChart()
                    }
                }
            }
        }
    }

    companion object {
        /** The one thread that runs every task, and MainViewModel's queries, in order. */
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
            Thread(task, "UsageLoadTask").apply { isDaemon = true }
        }

        /**
         * Zeroes the time fields in the default time zone; for example, 15:42 on some date becomes
         * 00:00 of that date.
         */
        fun startOfDay(millis: Long): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = millis
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.timeInMillis
        }

        /** Midnight starting the day daysBack days before the day of today (negative: later). */
        fun dayStart(today: Long, daysBack: Int): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = today
            cal.add(Calendar.DATE, -daysBack)
            return cal.timeInMillis
        }

        fun hourStart(day: Long, hour: Int): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = day
            cal.add(Calendar.HOUR_OF_DAY, hour)
            return cal.timeInMillis
        }

        /**
         * Each call makes a new SimpleDateFormat with the default locale and time zone, so no
         * formatter is shared across threads.
         */
        fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern).format(millis)
    }
}
