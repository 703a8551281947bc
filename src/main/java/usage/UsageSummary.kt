/*
 * Holds four mutable lists, each starting empty rather than null, so a consumer can iterate any of
 * them before it is filled; each property is a var, so a whole list can also be replaced.
 */
package usage

import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom
import com.calderio.activity.tracker.model.NotificationUsageDataRoom
import com.calderio.activity.tracker.model.UnlockCount
import com.calderio.activity.tracker.model.UsageDataRoom

/**
 * What UsageDataManager.buildUsageSummary read from the usage events of one time range, one list
 * per table: usage sessions, unlocks, notifications and app launches.
 */
class UsageSummary {
    var usageList: ArrayList<UsageDataRoom> = ArrayList()
    var unlockList: ArrayList<UnlockCount> = ArrayList()
    var notificationList: ArrayList<NotificationUsageDataRoom> = ArrayList()
    var launchList: ArrayList<AppLaunchUsageDataRoom> = ArrayList()
}
