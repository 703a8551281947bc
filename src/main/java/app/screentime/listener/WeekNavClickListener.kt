/*
 * Handles taps on one control of the screen-time screen, chosen by the action code given at
 * construction. Code 0 leaves search mode, 1 shows an interstitial with ChartSelectionHandler code
 * 2, 2 clears the query, 3 steps to an older period, 4 to a newer one, and any other code reloads
 * the current range. Step actions change ScreenTimeFragment's shared pageNumber and dayOffset and
 * set previousButton and nextButton visibility. When the offset is valid they call loadUsageRange
 * before refreshChart. In week mode dayOffset counts days back from today, and dateLabels and
 * usageList are read with the same index, so they must stay aligned.
 */
package app.screentime.listener

import android.util.Log
import android.view.View
import app.click.UsageLoadTask
import com.calderio.activity.tracker.model.TotalusageData
import java.util.Calendar
import java.util.Date

/**
 * Each button gets its own instance, and action never changes after construction.
 */
internal class WeekNavClickListener(
    private val owner: ScreenTimeFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * v is unused: the branch depends only on action and on the fragment's current period and
     * offsets.
     */
    override fun onClick(v: View) {
        val frag = owner
        when (action) {
            0 -> {
                // Restores the header and search button and hides the search UI, back button and
                // empty-state image. The search field's focus and background are removed and its
                // query is cleared.
                frag.binding.mostUsedText.visibility = View.VISIBLE
                frag.binding.titleText.visibility = View.VISIBLE
                frag.binding.tabLayout.visibility = View.VISIBLE
                frag.binding.dateChangeLayout.visibility = View.VISIBLE
                frag.binding.searchLayout.visibility = View.GONE
                frag.binding.searchView.isFocusable = false
                frag.binding.backButton.visibility = View.GONE
                frag.binding.searchView.isFocusableInTouchMode = false
                frag.binding.searchView.setBackgroundResource(0)
                frag.binding.searchButton.visibility = View.VISIBLE
                frag.binding.noDataImage.visibility = View.GONE
                // Passing false sets the text without submitting it.
                frag.binding.searchView.setQuery("", false)
                return
            }

            1 -> {
                // This listener passes 2 to ChartSelectionHandler, where DayNavClickListener
                // passes 1.
                frag.adUtilIntertitial.showInterstitial(ChartSelectionHandler(frag, 2))
                return
            }

            2 -> {
                frag.binding.searchView.setQuery("", false)
                return
            }

            3 -> {
                Log.d("<><> 1", (frag.totalDays - 1).toString() + " null")
                Log.d("<><> 2", "" + frag.period)
                // Older step. Only periodDay, periodHour and periodWeek move anything; any other
                // period logs and changes nothing.
                if (frag.period == frag.periodDay) {
                    // pageNumber counts forward clicks in steps of one, even when the step is
                    // later rejected, so it is sure to hit exactly 10.
                    if (++frag.pageNumber == 10) {
                        frag.binding.previousButton.visibility = View.GONE
                    }
                    Log.d(frag.logTag, "initListner: current mode" + frag.period)
                    Log.d(frag.logTag, "initListner: ")
                    // dayOffset rises inside the test, so next shows for any new offset other than
                    // 0.
                    if (++frag.dayOffset != 0) {
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    // When dateLabels is empty nothing reloads. With 7 labels, reaching offset 6
                    // hides previous and still reloads, while landing on 7 fails the range check
                    // and skips the reload.
                    if (frag.dateLabels.isNotEmpty()) {
                        if (frag.dayOffset == frag.dateLabels.size - 1) {
                            frag.binding.previousButton.visibility = View.GONE
                            frag.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (frag.dayOffset in 0..(frag.dateLabels.size - 1)) {
                            // Data for the new offset is loaded before the chart is refreshed.
                            // Every day and hour step uses this same pair, in this order.
                            frag.loadUsageRange()
                            Log.d(frag.logTag, "initListner: pre update no mode")
                            frag.refreshChart()
                        }
                    }
                } else if (frag.period == frag.periodHour) {
                    if (++frag.pageNumber == 10) {
                        frag.binding.previousButton.visibility = View.GONE
                    }
                    if (++frag.dayOffset != 0) {
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    // totalDays-1 is the last valid offset in hour mode.
                    if (frag.dayOffset == frag.totalDays-1) {
                        frag.binding.previousButton.visibility = View.GONE
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    // The range check gates the reload. After refreshChart a UsageLoadTask is
                    // started with code 4, where DayNavClickListener uses 3.
                    if (frag.dayOffset in 0..(frag.totalDays - 1)) {
                        frag.loadUsageRange()
                        frag.refreshChart()
                        UsageLoadTask(frag, 4).execute()
                    }
                } else {
                    Log.d(frag.logTag, "datecount 13" + frag.dayOffset)
                    if (frag.period == frag.periodWeek) {
                        // Week steps run only for offsets from 6 to totalDays-1. Outside that
                        // range only the button checks below apply.
                        if (frag.dayOffset in 6..(frag.totalDays - 1)) {
                            // fromDate is midnight, dayOffset days ago. Its "d MMM" label, built
                            // by formatDate, locates the current week in dateLabels.
                            val fromDate = Calendar.getInstance()
                            fromDate.add(Calendar.DATE, -frag.dayOffset)
                            fromDate[Calendar.MINUTE] = 0
                            fromDate[Calendar.SECOND] = 0
                            fromDate[Calendar.HOUR_OF_DAY] = 0
                            fromDate[Calendar.MILLISECOND] = 0


                            if (frag.dateLabels.isNotEmpty()) {

                                val index =
                                    frag.dateLabels.indexOf(
                                        frag.formatDate(
                                            fromDate.timeInMillis,
                                            "d MMM"
                                        )
                                    )

                                // The older step reads entry index-1, so at index 1 it reaches
                                // entry 0, the first one, and previous is hidden.
                                if (index == 1) {
                                    frag.binding.previousButton.visibility = View.GONE
                                }

                                if (frag.dateLabels
                                        .contains(
                                            frag.formatDate(
                                                fromDate.timeInMillis,
                                                "d MMM"
                                            )
                                        )
                                ) {
                                    // toDate is today's last millisecond; the new offset is
                                    // measured back from it.
                                    val toDate = Calendar.getInstance()
                                    toDate[Calendar.MINUTE] = 59
                                    toDate[Calendar.SECOND] = 59
                                    toDate[Calendar.HOUR_OF_DAY] = 23
                                    toDate[Calendar.MILLISECOND] = 999

                                    // Jump to the entry before the current week label
                                    val previousIndex = index - 1
                                    // An empty usageList leaves dayOffset unchanged. refreshChart
                                    // below still runs because the label was found.
                                    if (frag.usageList.isNotEmpty()) {
                                        val singleUsageModel: TotalusageData =
                                            frag.usageList[previousIndex] as TotalusageData
                                        // dayOffset becomes the day count from the older entry's
                                        // start to the end of today, so it lands on that week's
                                        // start rather than moving by a fixed amount.
                                        frag.dayOffset = frag.daysBetween(
                                            Date(singleUsageModel.mStartTime),
                                            Date(toDate.timeInMillis)
                                        )
                                    }
                                    Log.d(frag.logTag, "initListner: pre update weekmode")
                                    frag.refreshChart()
                                }
                            }
                        }
                        // These checks run whether or not a week step happened: any offset but 6
                        // shows next, and totalDays-1 hides previous.
                        if (frag.dayOffset != 6) {
                            frag.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (frag.dayOffset == frag.totalDays-1) {
                            frag.binding.previousButton.visibility = View.GONE
                            frag.binding.nextButton.visibility = View.VISIBLE
                        }
                    }
                }
                return
            }

            4 -> {
                // Newer step, the mirror of action 3. The counters move down and the same bounds
                // decide the buttons and the reload.
                if (frag.period == frag.periodDay) {
                    // Backward step: pageNumber and dayOffset both drop before any check.
                    --frag.pageNumber
                    --frag.dayOffset
                    // With 7 labels, reaching offset 0 hides next and still reloads. An offset of
                    // -1 fails the range check, and nothing reloads.
                    if (frag.dateLabels.isNotEmpty()) {
                        if (frag.dayOffset != frag.dateLabels.size - 1) {
                            frag.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (frag.dayOffset == 0) {
                            frag.binding.nextButton.visibility = View.GONE
                        }
                        if (frag.dayOffset in 0..(frag.dateLabels.size - 1)) {
                            frag.loadUsageRange()
                            Log.d(frag.logTag, "initListner: next update any mode")
                            frag.refreshChart()
                        }
                    }
                } else if (frag.period == frag.periodHour) {
                    Log.d(frag.logTag, "datecount 1" + frag.dayOffset)
                    --frag.pageNumber
                    // dayOffset drops inside the test, so previous shows for any new offset below
                    // totalDays-1.
                    if (--frag.dayOffset != frag.totalDays-1) {
                        frag.binding.previousButton.visibility = View.VISIBLE
                    }
                    if (frag.dayOffset == 0) {
                        frag.binding.nextButton.visibility = View.GONE
                    }
                    if (frag.dayOffset in 0..(frag.totalDays - 1)) {
                        frag.loadUsageRange()
                        frag.refreshChart()
                        // This is the same code 4 task the older step starts.
                        UsageLoadTask(frag, 4).execute()
                    }
                } else if (frag.period == frag.periodWeek) {
                    // As in the older step, a week move needs an offset from 6 to totalDays-1 and
                    // a matching "d MMM" label for midnight dayOffset days ago.
                    if (frag.dayOffset in 6..(frag.totalDays - 1)) {
                        val fromDate = Calendar.getInstance()
                        fromDate.add(Calendar.DATE, -frag.dayOffset)
                        fromDate[Calendar.MINUTE] = 0
                        fromDate[Calendar.SECOND] = 0
                        fromDate[Calendar.HOUR_OF_DAY] = 0
                        fromDate[Calendar.MILLISECOND] = 0


                        if (frag.dateLabels.isNotEmpty()) {

                            val index =
                                frag.dateLabels.indexOf(
                                    frag.formatDate(
                                        fromDate.timeInMillis,
                                        "d MMM"
                                    )
                                )

                            if (frag.dateLabels
                                    .contains(
                                        frag.formatDate(
                                            fromDate.timeInMillis,
                                            "d MMM"
                                        )
                                    )
                            ) {
                                val toDate = Calendar.getInstance()
                                toDate[Calendar.MINUTE] = 59
                                toDate[Calendar.SECOND] = 59
                                toDate[Calendar.HOUR_OF_DAY] = 23
                                toDate[Calendar.MILLISECOND] = 999

                                // Jump to the entry after the current week label, if there is one
                                if (frag.usageList.isNotEmpty() && frag.usageList.size - 1 > index) {
                                    val nextIndex = index + 1
                                    // The guard above keeps index+1 inside usageList. When the
                                    // label is the last entry, neither dayOffset nor the chart
                                    // changes.
                                    val singleUsageModel: TotalusageData =
                                        frag.usageList[nextIndex] as TotalusageData
                                    frag.dayOffset = frag.daysBetween(
                                        Date(singleUsageModel.mStartTime),
                                        Date(toDate.timeInMillis)
                                    )
                                    Log.d(frag.logTag, "initListner: next update week mode")
                                    frag.refreshChart()
                                }
                            }
                        }
                    }
                    // Button checks run after any week step or none: any offset other than
                    // totalDays-1 shows previous, and offset 6 hides next.
                    if (frag.dayOffset != frag.totalDays-1) {
                        frag.binding.previousButton.visibility = View.VISIBLE
                    }
                    if (frag.dayOffset == 6) {
                        frag.binding.nextButton.visibility = View.GONE
                    }
                }
                return
            }

            else -> {
                // Any action code other than 0 to 4 only reloads the usage range, with no button,
                // counter or chart change.
                frag.loadUsageRange()
                return
            }
        }
    }
}
