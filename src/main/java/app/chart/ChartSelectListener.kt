/*
 * Resets the matching fragment's paging state for the chosen period, then queues a UsageLoadTask
 * whose kind (2, 3 or 4) matches the fragment. UsageLoadTask.execute reads the fragment's period
 * and offset at the moment it is called, so those fields must be written before execute. In the
 * other order the task would build the old period's series, and its delivery would be dropped.
 */
package app.chart

import android.view.View
import androidx.fragment.app.Fragment
import app.click.UsageLoadTask
import app.screentime.listener.AppLaunchesFragment
import app.screentime.listener.NotificationsFragment
import app.screentime.listener.ScreenTimeFragment
import com.google.android.material.tabs.TabLayout

/**
 * The period tabs of the three list tabs: positions 0 Day, 1 Week, 2 Hour (as in the layouts); any
 * other tab changes nothing. kind picks the fragment: 1 AppLaunchesFragment, 2 NotificationsFragment,
 * anything else ScreenTimeFragment. A selection starts the period at its newest page (today, or the
 * week ending today, whose offset is 6), drops the series of the old period, hides the newer arrow
 * and shows the older one, reloads the list (the week list waits for its labels: the fragment's
 * refresh loads it) and starts the chart task, whose delivery refreshes the header.
 */
class ChartSelectListener(val fragment: Fragment, val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val period = when (tab.position) {
            0 -> "day"
            1 -> "week"
            2 -> "hour"
            else -> return
        }
        // One offset serves all three periods; for week it names the first day of the newest
        // bucket, which UsageLoadTask builds from dayStart(today, 6).
        val offset = if (period == "week") 6 else 0
        when (kind) {
            1 -> {
                val frag = fragment as AppLaunchesFragment
                frag.selectedPeriod = period
                frag.dayOffset = offset
                frag.pageNumber = 1
                // A new list replaces the old one instead of clearing it, so anything still
                // holding the old list keeps its contents.
                frag.usageList = ArrayList()
                frag.dateLabels.clear()
                // nextButton is the newer arrow (R.id.next), previousButton the older one (R.id.pre)
                frag.binding.nextButton.visibility = View.GONE
                frag.binding.previousButton.visibility = View.VISIBLE
                // For day and hour this runs at once on the reset state; the task's later delivery
                // replaces the list and labels.
                if (period != "week") frag.loadUsageRange()
                UsageLoadTask(frag, 2).execute()
            }
            2 -> {
                val frag = fragment as NotificationsFragment
                // This fragment's period field is named period, and UsageLoadTask kind 3 reads
                // that same field.
                frag.period = period
                frag.dayOffset = offset
                frag.pageNumber = 1
                frag.usageList = ArrayList<Any>()
                frag.labels.clear()
                frag.binding.nextButton.visibility = View.GONE
                frag.binding.previousButton.visibility = View.VISIBLE
                if (period != "week") frag.updateChart()
                UsageLoadTask(frag, 3).execute()
            }
            else -> {
                val frag = fragment as ScreenTimeFragment
                frag.period = period
                frag.dayOffset = offset
                frag.pageNumber = 1
                frag.usageList = ArrayList()
                frag.dateLabels.clear()
                frag.binding.nextButton.visibility = View.GONE
                frag.binding.previousButton.visibility = View.VISIBLE
                if (period != "week") frag.loadUsageRange()
                UsageLoadTask(frag, 4).execute()
            }
        }
    }

    /**
     * Both are empty, so tapping the tab that is already selected does not reload.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
