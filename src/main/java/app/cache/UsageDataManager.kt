/*
 * Reads the Android usage event stream for a time window and turns it into records: unlock
 * sessions built from keyguard hidden/shown pairs, and a UsageSummary holding per-app foreground
 * sessions split at hour boundaries, unlock marks, notification rows and app-launch rows. Each
 * public method queries UsageStatsManager itself through the stored context, and the class keeps
 * no state between calls. buildUsageSummary works in two passes. The first walks events in time
 * order, filling the unlock, notification and launch lists and grouping resume/pause events by
 * package. The second walks each package's events in consecutive pairs to make session rows and
 * running totals.
 */
package app.cache

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.Log
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom
import com.calderio.activity.tracker.model.AppUtil
import com.calderio.activity.tracker.model.NotificationUsageDataRoom
import com.calderio.activity.tracker.model.SessionLengthUnlockCount
import com.calderio.activity.tracker.model.TempAppUsageInfo
import com.calderio.activity.tracker.model.UnlockCount
import com.calderio.activity.tracker.model.UsageDataRoom
import usage.UsageSummary
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Only the two secondary constructors are public, and they differ only in the log tag they pass.
 * Context is nullable, but both methods dereference it with !!, so a null context throws
 * NullPointerException when either method is called.
 */
class UsageDataManager private constructor(val context: Context?, val LOG_TAG: String) {

    constructor(context: Context) : this(context, "datamanager=======")

    /**
     * The Int argument is never read; it only selects this overload and its log tag.
     */
    constructor(context: Context?, i: Int) : this(context, "image_manager_disk_cache")


    fun getSessionLengthUnlockCounts(
        beginTime: Long,
        endTime: Long
    ): ArrayList<SessionLengthUnlockCount> {

        // construct unlock sessions between (beginTime) and (endTime)

        val mUsageStatsManager = context!!.getSystemService("usagestats") as UsageStatsManager
        // Rows are appended in event order, so the list is chronological by session start.
        val usageDataList = ArrayList<SessionLengthUnlockCount>()
        // the first second of the range is skipped
        val usageEvents = mUsageStatsManager.queryEvents(beginTime + 1000, endTime)

        // Holds the most recent keyguard event only, so app and other events between a hide and
        // the next show do not break the pairing.
        var systemEvent: UsageEvents.Event? = null

        while (usageEvents.hasNextEvent()) {
            // A fresh Event is needed each time because getNextEvent fills the object passed in;
            // reusing one object would make systemEvent alias the current event.
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)


            if (event.eventType == UsageEvents.Event.KEYGUARD_HIDDEN || event.eventType == UsageEvents.Event.KEYGUARD_SHOWN) {
                // a session runs from the keyguard being hidden until it is shown again
                if (systemEvent != null && systemEvent.eventType == UsageEvents.Event.KEYGUARD_HIDDEN && event.eventType == UsageEvents.Event.KEYGUARD_SHOWN) {

                    // Example: hidden at 10:00:00.000 and shown at 10:05:30.000 gives mStartTime
                    // at 10:00:00.000 and mUsageTime 330000 ms. Two hides in a row keep only the
                    // later one, a show after a show adds nothing, and a session still open at
                    // endTime produces no row.
                    val usageData = SessionLengthUnlockCount()
                    usageData.mStartTime = systemEvent.timeStamp
                    usageData.mUnlockCount = 1
                    usageData.mUsageTime = event.timeStamp - systemEvent.timeStamp
                    usageDataList.add(usageData)


                    // This block only logs the session start; "hh" together with "a" prints a
                    // 12-hour clock with an AM/PM marker.
                    var stamp = systemEvent.timeStamp
                    val formatter = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = stamp
                    val date = formatter.format(calendar.time).toString()
                    val s = "true" + " " + date + "   " + systemEvent.eventType
                    Log.d(LOG_TAG, s)

                }
                // Updated after the pairing check so that each SHOWN is compared with the keyguard
                // event before it.
                systemEvent = event
            }

        }

        return usageDataList

    }


    fun buildUsageSummary(begintime: Long, endTime: Long): UsageSummary {
        // construct a snapshot of used app data between (begintime) and (endTime)
        val beginTime = begintime + 1000
        val mUsageSummary = UsageSummary()

        val usagelist = ArrayList<UsageDataRoom>()
        val unlocklist = ArrayList<UnlockCount>()
        val notificationlist = ArrayList<NotificationUsageDataRoom>()
        val frequentlylaunchlist = ArrayList<AppLaunchUsageDataRoom>()
        // pkgEventMap accumulates launchCount and timeInForeground per package name, and
        // pkgEventList keeps that package's resume/pause events in arrival order; both are keyed
        // the same way and always filled together.
        val pkgEventMap = HashMap<String, TempAppUsageInfo>()
        val pkgEventList = HashMap<String, ArrayList<UsageEvents.Event>>()
        val context = context!!
        val mUsageStatsManager = context
            .getSystemService("usagestats") as UsageStatsManager

        // get events for the given timestamp
        val usageEvents = mUsageStatsManager.queryEvents(beginTime, endTime)

        // Last resume or pause event seen across all packages, used to detect a switch from one
        // app to another.
        var firstEvent: UsageEvents.Event? = null

        // Package of the last session row made in the else-branch below. It starts empty, so the
        // first session always takes that branch.
        var premkgname = ""

        while (usageEvents.hasNextEvent()) {

            // Using an temp event to put onto the list

            val event = UsageEvents.Event()
            // A new Event per iteration is required here too, because the same object is stored in
            // pkgEventList and in firstEvent.
            usageEvents.getNextEvent(event)

            // If the keyguard is hidden, mark start time as unlocked
            if (event.eventType == UsageEvents.Event.KEYGUARD_HIDDEN) {
                // Each KEYGUARD_HIDDEN adds one UnlockCount with count 1 and its timestamp; no end
                // time or duration is kept.
                run {
                    val mUnlockCount = UnlockCount()
                    mUnlockCount.mStartTime = event.timeStamp
                    mUnlockCount.mUnlockCount = 1
                    unlocklist.add(mUnlockCount)
                }
            }

            // collect notification events (event type 10)
            if (event.eventType == 10) {
                run {

                    // One row per event; mUsageTime 1 acts as a count, not a duration.
                    val usageData = NotificationUsageDataRoom()
                    usageData.mUsageTime = 1
                    usageData.mPackageName = event.packageName

                    // Set App Category
                    usageData.mAppCategory = AppUtil.getappcategory(context, event.packageName)
                    usageData.mAppName = AppUtil.parsePackageName(context.packageManager, event.packageName)
                    usageData.mStartTime = event.timeStamp
                    notificationlist.add(usageData)
                }
            }

            // record a launch when another app is resumed right after a pause
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED || event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {

                // Example: A paused, then B resumed, adds a launch row for B. A paused, then A
                // resumed, adds nothing, and so does B resumed right after B paused.
                if ((firstEvent != null) && (firstEvent.packageName != event.packageName)) {
                    if ((event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) && (firstEvent.eventType == UsageEvents.Event.ACTIVITY_PAUSED)) {
                        val usageData = AppLaunchUsageDataRoom()
                        usageData.mUsageTime = 1
                        usageData.mPackageName = event.packageName

                        // Set App Category
                        usageData.mAppCategory = AppUtil.getappcategory(context, event.packageName)
                        usageData.mAppName = AppUtil.parsePackageName(context.packageManager, event.packageName)
                        usageData.mStartTime = event.timeStamp
                        frequentlylaunchlist.add(usageData)


                    }
                }


                // The first event of a package creates entries in both maps, which keeps the !!
                // lookups below from failing.
                if (pkgEventMap[event.packageName] == null) {
                    // create class objects, and put into map

                    // Put an empty class ot fill times in future events
                    pkgEventMap[event.packageName] =
                        TempAppUsageInfo(event.packageName, event.packageName)

                    // Create an empty array list for pause-resume events and add the current
                    // event into it
                    pkgEventList[event.packageName] = ArrayList()

                }

                pkgEventList[event.packageName]!!.add(event)
                firstEvent = event
            }
        }

        // So go through list of resumed and paused activities
        for (entry in pkgEventList.entries) {
            val eventsList = entry.value
            val eventsSize = eventsList.size

            // If list contains multiple events---
            if (eventsSize > 1) {
                // Slides over consecutive pairs (j, j+1). With n events there are n-1 pairs, and
                // each event is looked at as event1 at most once.
                var j = 0
                while (j < eventsSize - 1) {
                    val event0 = entry.value[j]
                    val event1 = entry.value[j + 1]

                    // count each resume once: the second event of every pair, and the first event
                    // of the first pair
                    if (event1.eventType == UsageEvents.Event.ACTIVITY_RESUMED || (j == 0 && event0.eventType == UsageEvents.Event.ACTIVITY_RESUMED)) {
                        // event0 and event1 come from the same package list, so looking up by
                        // event1's package finds the same entry as event0's.
                        val tempUsage = pkgEventMap[event1.packageName]
                        tempUsage!!.launchCount += 1
                    }

                    // Add to total time in foreground
                    if ((event0.eventType == UsageEvents.Event.ACTIVITY_RESUMED) && (event1.eventType == UsageEvents.Event.ACTIVITY_PAUSED)) {
                        // Only a resume followed directly by a pause of the same package counts as
                        // foreground time. Resume-resume or pause-pause pairs add no time and no
                        // row.
                        val diff = event1.timeStamp - event0.timeStamp
                        val tempUsage = pkgEventMap[event0.packageName]


                        // separating session according to pkg name
                        if (premkgname == event0.packageName) {


                            // hr1 is the last second of the resume's hour (mm:59:59.000) and hr2
                            // is the top of the pause's hour. They are used only when the two
                            // timestamps fall in different hours of the day.
                            val pausetimestamp = event1.timeStamp
                            val presumettimestamp = event0.timeStamp
                            val h1 = Calendar.getInstance()
                            h1.timeInMillis = event0.timeStamp
                            val a1 = h1.get(Calendar.HOUR_OF_DAY)
                            val h2 = Calendar.getInstance()
                            h2.timeInMillis = event1.timeStamp
                            val a2 = h2.get(Calendar.HOUR_OF_DAY)
                            val hr1 = Calendar.getInstance()
                            hr1.timeInMillis = event0.timeStamp
                            hr1.set(Calendar.MINUTE, 59)
                            hr1.set(Calendar.SECOND, 59)
                            hr1.set(Calendar.MILLISECOND, 0)
                            val hr2 = Calendar.getInstance()
                            hr2.timeInMillis = event1.timeStamp
                            hr2.set(Calendar.MINUTE, 0)
                            hr2.set(Calendar.SECOND, 0)
                            hr2.set(Calendar.MILLISECOND, 0)


                            // Example: resume at 10:50:00 and pause at 11:10:00 give a1=10 and
                            // a2=11. Row one starts at 10:50:00 with 599000 ms (up to 10:59:59),
                            // and row two starts at 11:00:00 with 600000 ms.
                            if (a1 != a2) {
                                val usageData1 = UsageDataRoom()
                                usageData1.mPackageName = premkgname

                                // Set App Category
                                usageData1.mAppCategory =
                                    AppUtil.getappcategory(context, premkgname)
                                usageData1.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, premkgname)
                                usageData1.mStartTime = presumettimestamp
                                usageData1.mUsageTime =
                                    hr1.timeInMillis - presumettimestamp

                                usagelist.add(usageData1)

                                val usageData2 = UsageDataRoom()
                                usageData2.mPackageName = premkgname

                                // Set App Category
                                usageData2.mAppCategory =
                                    AppUtil.getappcategory(context, premkgname)
                                usageData2.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, premkgname)
                                usageData2.mStartTime = hr2.timeInMillis
                                usageData2.mUsageTime =
                                    pausetimestamp - hr2.timeInMillis
                                usagelist.add(usageData2)

                            } else {
                                // Same hour: one row covering the whole resume-to-pause span.
                                val usageData = UsageDataRoom()
                                usageData.mPackageName = premkgname

                                // Set App Category
                                usageData.mAppCategory = AppUtil.getappcategory(context, premkgname)
                                usageData.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, premkgname)
                                usageData.mStartTime = event0.timeStamp
                                usageData.mUsageTime = diff

                                usagelist.add(usageData)
                            }
                        } else if (premkgname != event0.packageName) {


                            // Same splitting as the branch above. Rows here take the package name
                            // from event0, and premkgname is then updated to it.
                            val pausetimestamp = event1.timeStamp
                            val presumettimestamp = event0.timeStamp
                            val h1 = Calendar.getInstance()
                            h1.timeInMillis = event0.timeStamp
                            val a1 = h1.get(Calendar.HOUR_OF_DAY)
                            val h2 = Calendar.getInstance()
                            h2.timeInMillis = event1.timeStamp
                            val a2 = h2.get(Calendar.HOUR_OF_DAY)
                            val hr1 = Calendar.getInstance()
                            hr1.timeInMillis = event0.timeStamp
                            hr1.set(Calendar.MINUTE, 59)
                            hr1.set(Calendar.SECOND, 59)
                            hr1.set(Calendar.MILLISECOND, 0)
                            val hr2 = Calendar.getInstance()
                            hr2.timeInMillis = event1.timeStamp
                            hr2.set(Calendar.MINUTE, 0)
                            hr2.set(Calendar.SECOND, 0)
                            hr2.set(Calendar.MILLISECOND, 0)


                            if (a1 != a2) {
                                val usageData1 = UsageDataRoom()
                                usageData1.mPackageName = event0.packageName

                                // Set App Category
                                usageData1.mAppCategory =
                                    AppUtil.getappcategory(context, event0.packageName)
                                usageData1.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, event0.packageName)
                                usageData1.mStartTime = presumettimestamp

                                usageData1.mUsageTime =
                                    hr1.timeInMillis - presumettimestamp
                                usagelist.add(usageData1)

                                val usageData2 = UsageDataRoom()
                                usageData2.mPackageName = event0.packageName

                                // Set App Category
                                usageData2.mAppCategory =
                                    AppUtil.getappcategory(context, event0.packageName)
                                usageData2.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, event0.packageName)
                                usageData2.mStartTime = hr2.timeInMillis
                                usageData2.mUsageTime =
                                    pausetimestamp - hr2.timeInMillis
                                usagelist.add(usageData2)

                            } else {
                                val usageData = UsageDataRoom()
                                usageData.mPackageName = event0.packageName

                                // Set App Category
                                usageData.mAppCategory =
                                    AppUtil.getappcategory(context, event0.packageName)
                                usageData.mAppName =
                                    AppUtil.parsePackageName(context.packageManager, event0.packageName)
                                usageData.mStartTime = event0.timeStamp
                                usageData.mUsageTime = diff

                                usagelist.add(usageData)
                            }
                            // From now on, pairs of this package take the first branch until a
                            // pair of another package is processed.
                            premkgname = event0.packageName
                        }

                        // The running total always adds the full diff, even when the rows above
                        // split it across an hour boundary.
                        tempUsage!!.timeInForeground += diff
                    }
                    ++j
                }
            }

            // If the first event is a PAUSE, count the time from the beginning of the
            // timeframe to the PAUSE.
            if (eventsList[0].eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // A list that starts with a pause means the app was already in front at the window
                // start. The time counted here starts from beginTime, which is already shifted by
                // 1000 ms.
                val tempUsage = pkgEventMap[eventsList[0].packageName]
                tempUsage!!.timeInForeground += eventsList[0].timeStamp - beginTime
            }

            // If the last event is a RESUME, count the time from the RESUME to the
            // end of the timeframe.
            if (eventsList[eventsSize - 1].eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                // A list that ends with a resume means the app was still in front at endTime. A
                // package with a single event skips the pair loop, but these two checks still
                // apply to it.
                val tempUsage = pkgEventMap[eventsList[eventsSize - 1].packageName]
                tempUsage!!.timeInForeground += endTime - eventsList[eventsSize - 1].timeStamp
            }
        }


        // The summary is filled only with the four lists built above, and each list stays in event
        // or package-iteration order.
        mUsageSummary.usageList = usagelist
        mUsageSummary.unlockList = unlocklist
        mUsageSummary.notificationList = notificationlist
        mUsageSummary.launchList = frequentlylaunchlist

        return mUsageSummary
    }


}
