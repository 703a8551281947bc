/*
 * Handles taps on one control of the notifications screen, chosen by the action code given at
 * construction: 0 leaves search mode, 1 shows an interstitial with ChartSelectionHandler code 1 as
 * its follow-up, 2 clears the query, 3 steps to an older period and any other code steps to a
 * newer one. The step actions change the fragment's shared pageNumber and dayOffset, then set
 * previousButton and nextButton visibility and refresh the chart and summary when the new offset
 * is valid. In week mode dayOffset counts days back from today. In that mode labels and usageList
 * are read with the same index, so the two lists must stay aligned.
 */
package app.screentime.listener

import android.util.Log
import android.view.View
import app.click.UsageLoadTask
import com.calderio.activity.tracker.model.TotalusageData
import java.util.Calendar
import java.util.Date

/**
 * Each button gets its own instance, and action does not change after construction, so the branch
 * a listener takes is fixed when it is created.
 */
internal class DayNavClickListener(
    private val owner: NotificationsFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * v is not read: the result depends only on action and on the fragment's current period and
     * offsets, and every branch returns on its own.
     */
    override fun onClick(v: View) {
        val frag = owner
        // The formatter is read through the NotificationsFragment class itself. Only the week
        // branches use it, to turn a day into a "d MMM" label.
        val dateFormatter = NotificationsFragment.dateFormatter
        when (action) {
            0 -> {
                // Restores the normal header and search button and hides the search layout, back
                // button and empty-state image. The search field also loses focus and its
                // background, and its query is cleared.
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
                frag.binding.searchView.setQuery("", false)
                frag.binding.noDataImage.visibility = View.GONE
                return
            }

            1 -> {
                // This listener passes 1 to ChartSelectionHandler, where WeekNavClickListener
                // passes 2.
                frag.interstitialAdUtil.showInterstitial(ChartSelectionHandler(frag, 1))
                return
            }

            2 -> {
                // Passing false sets the text without submitting it as a query.
                frag.binding.searchView.setQuery("", false)
                return
            }

            3 -> {
                Log.d("<><>", "${frag.totalDays - 1} null")
                // Older step: raising dayOffset moves one period further back. A period other than
                // periodDay, periodHour or periodWeek only logs and changes nothing.
                if (frag.period == frag.periodDay) {
                    // pageNumber grows by one on every forward click, even when the step is later
                    // rejected. It moves in steps of one, so it is sure to hit exactly 10.
                    if (++frag.pageNumber == 10) {
                        frag.binding.previousButton.visibility = View.GONE
                    }
                    // dayOffset rises inside the test, so the comparison uses the new offset;
                    // stepping from 0 gives 1, and next is shown.
                    if (++frag.dayOffset != 0) {
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    // With 7 labels, offsets 0 to 6 are valid. Reaching 6 hides previous and still
                    // updates, while landing on 7 returns before updateChart, so the chart stays
                    // on day 6. When labels is empty no bound applies and the update always runs.
                    if (frag.labels.isNotEmpty()) {
                        if (frag.dayOffset == frag.labels.size - 1) {
                            frag.binding.previousButton.visibility = View.GONE
                            frag.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (frag.dayOffset !in 0..(frag.labels.size - 1)) {
                            return
                        }
                    }
                    frag.updateChart()
                    frag.updateSummary()
                } else if (frag.period == frag.periodHour) {
                    if (++frag.pageNumber == 10) {
                        frag.binding.previousButton.visibility = View.GONE
                    }
                    if (++frag.dayOffset != 0) {
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    // In hour mode totalDays-1 is the last valid offset. For example,
                    // totalDays 7 makes offset 6 the end.
                    if (frag.dayOffset == frag.totalDays-1) {
                        frag.binding.previousButton.visibility = View.GONE
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    Log.d(frag.logTag, "initListner: datecount" + frag.dayOffset)
                    Log.d(
                        frag.logTag,
                        "initListner: total days" + (frag.totalDays-1)
                    )
                    // Unlike day mode, the range check gates the refresh instead of returning
                    // early. After the chart and summary it also starts a UsageLoadTask with code
                    // 3.
                    if (frag.dayOffset in 0..(frag.totalDays - 1)) {
                        frag.updateChart()
                        frag.updateSummary()
                        UsageLoadTask(frag, 3).execute()
                    }
                } else if (frag.period == frag.periodWeek) {
                    // Week steps run only for offsets from 6 to totalDays-1. Outside that range
                    // only the button checks below apply.
                    if (frag.dayOffset in 6..(frag.totalDays - 1)) {
                        // fromDate is midnight, dayOffset days before now. Its "d MMM" text
                        // locates the current week's entry in labels.
                        val fromDate = Calendar.getInstance()
                        fromDate.add(Calendar.DATE, -frag.dayOffset)
                        fromDate[Calendar.MINUTE] = 0
                        fromDate[Calendar.SECOND] = 0
                        fromDate[Calendar.HOUR_OF_DAY] = 0
                        fromDate[Calendar.MILLISECOND] = 0


                        if (frag.labels.isNotEmpty()) {

                            val index =
                                frag.labels.indexOf(
                                    dateFormatter.formatTime(
                                        fromDate.timeInMillis,
                                        "d MMM"
                                    )
                                )

                            // The older step reads entry index-1, so at index 1 it reaches entry
                            // 0, the first one, and previous is hidden.
                            if (index == 1) {
                                frag.binding.previousButton.visibility = View.GONE
                            }

                            if (frag.labels
                                    .contains(dateFormatter.formatTime(fromDate.timeInMillis, "d MMM"))
                            ) {
                                // toDate is the last millisecond of today, the fixed end from
                                // which the new offset is measured.
                                val toDate = Calendar.getInstance()
                                toDate[Calendar.MINUTE] = 59
                                toDate[Calendar.SECOND] = 59
                                toDate[Calendar.HOUR_OF_DAY] = 23
                                toDate[Calendar.MILLISECOND] = 999

                                // Jump to the entry before the current week label
                                val previousIndex = index - 1

                                // The label's index is used on usageList, so labels[i] and
                                // usageList[i] must describe the same week, and the entry must be
                                // a TotalusageData.
                                val singleUsageModel: TotalusageData =
                                    frag.usageList[previousIndex] as TotalusageData

                                // The new offset is the day count from the chosen entry's start to
                                // the end of today, so it lands on that week's first day rather
                                // than moving by a fixed seven.
                                frag.dayOffset = frag.daysBetween(
                                    Date(singleUsageModel.mStartTime),
                                    Date(toDate.timeInMillis)
                                )

                                // Only the summary is refreshed in week mode; updateChart is not
                                // called.
                                frag.updateSummary()
                            }
                        }
                    }
                    // These checks run whether or not a week step happened: any offset other than
                    // 6 shows next, and reaching totalDays-1 hides previous and shows next.
                    if (frag.dayOffset != 6) {
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (frag.dayOffset == frag.totalDays-1) {
                        frag.binding.previousButton.visibility = View.GONE
                        frag.binding.nextButton.visibility = View.VISIBLE
                    }
                }
                return
            }

            else -> {
                // Backward step, the mirror of action 3. pageNumber and dayOffset drop before any
                // check.
                if (frag.period == frag.periodDay) {
                    --frag.pageNumber
                    --frag.dayOffset
                    if (frag.labels.isNotEmpty()) {
                        // With 7 labels, reaching offset 0 hides next and still updates. An offset
                        // of -1 fails the range check and returns with no update.
                        if (frag.dayOffset != frag.labels.size - 1) {
                            frag.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (frag.dayOffset == 0) {
                            frag.binding.nextButton.visibility = View.GONE
                        }
                        if (frag.dayOffset !in 0..(frag.labels.size - 1)) {
                            return
                        }
                    }
                    frag.updateChart()
                    frag.updateSummary()
                } else if (frag.period == frag.periodHour) {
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
                        frag.updateChart()
                        frag.updateSummary()
                        // This is the same code 3 task the older step starts.
                        UsageLoadTask(frag, 3).execute()
                    }
                } else if (frag.period == frag.periodWeek) {
                    // As in the older step, a week move happens only for offsets from 6 to
                    // totalDays-1, and the label is found from midnight dayOffset days ago.
                    if (frag.dayOffset in 6..(frag.totalDays - 1)) {
                        val fromDate = Calendar.getInstance()
                        fromDate.add(Calendar.DATE, -frag.dayOffset)
                        fromDate[Calendar.MINUTE] = 0
                        fromDate[Calendar.SECOND] = 0
                        fromDate[Calendar.HOUR_OF_DAY] = 0
                        fromDate[Calendar.MILLISECOND] = 0

                        if (frag.labels.isNotEmpty()) {
                            val index =
                                frag.labels.indexOf(
                                    dateFormatter.formatTime(
                                        fromDate.timeInMillis,
                                        "d MMM"
                                    )
                                )

                            if (frag.labels
                                    .contains(dateFormatter.formatTime(fromDate.timeInMillis, "d MMM"))
                            ) {
                                val toDate = Calendar.getInstance()
                                toDate[Calendar.MINUTE] = 59
                                toDate[Calendar.SECOND] = 59
                                toDate[Calendar.HOUR_OF_DAY] = 23
                                toDate[Calendar.MILLISECOND] = 999

                                // Jump to the entry after the current week label
                                val nextIndex = index + 1

                                // This reads the entry after the label, so usageList must hold an
                                // entry at index+1 aligned with labels.
                                val singleUsageModel: TotalusageData =
                                    frag.usageList[nextIndex] as TotalusageData

                                frag.dayOffset = frag.daysBetween(
                                    Date(singleUsageModel.mStartTime),
                                    Date(toDate.timeInMillis)
                                )

                                // As in the older step, only the summary is refreshed.
                                frag.updateSummary()
                            }
                        }
                    }
                    // Offset 6 is the lowest week offset, so nextButton is hidden there.
                    if (frag.dayOffset != frag.totalDays - 1) {
                        frag.binding.previousButton.visibility = View.VISIBLE
                    }
                    // Only reaching offset 6 hides next, whether or not a step was taken above.
                    if (frag.dayOffset == 6) {
                        frag.binding.nextButton.visibility = View.GONE
                    }
                }
                return
            }
        }
    }
}
