/*
 * Handles clicks for an AppLaunchesFragment, with the action picked by the mode given at
 * construction. Modes 0 to 2 switch the header between its normal and search layouts or clear the
 * query. Mode 3 steps one position older and any other mode one position newer. Each step changes
 * the fragment's shared pageNumber and dayOffset, sets nextButton and previousButton from the new
 * offset, and then calls back into the fragment (loadUsageRange and updateHighlight, plus a
 * UsageLoadTask in the hour period). ChartSelectionHandler's mode-0 proceed() makes the opposite
 * header change, so the two must be kept in step.
 */
package app.screentime.listener

import android.util.Log
import android.view.View
import app.click.UsageLoadTask
import com.calderio.activity.tracker.model.TotalusageData
import java.util.Calendar
import java.util.Date

/**
 * Mode is fixed per instance, and any value other than 0 to 3 takes the forward-step branch at the
 * end of onClick.
 */
class ChartNavClickListener(
    val fragment: AppLaunchesFragment,
    val mode: Int
) : View.OnClickListener {
    /**
     * The view argument is never read; only mode and the fragment's current state decide the
     * result, so the outcome is the same whichever view was clicked.
     */
    override fun onClick(view: View) {
        when (mode) {
            // Restores the normal header, undoing each view change made by
            // ChartSelectionHandler.proceed() in mode 0, and also clears the query and hides
            // noDataImage.
            0 -> {
                fragment.binding.mostUsedText.visibility = View.VISIBLE
                fragment.binding.titleText.visibility = View.VISIBLE
                fragment.binding.tabLayout.visibility = View.VISIBLE
                fragment.binding.dateChangeLayout.visibility = View.VISIBLE
                fragment.binding.searchLayout.visibility = View.GONE
                // Both focus flags are cleared here, undoing the two that proceed() sets to true
                // when the search layout opens.
                fragment.binding.searchView.isFocusable = false
                fragment.binding.backButton.visibility = View.GONE
                fragment.binding.searchView.isFocusableInTouchMode = false
                fragment.binding.searchView.setBackgroundResource(0)
                fragment.binding.searchButton.visibility = View.VISIBLE
                // Passing false to setQuery empties the field without submitting the empty query.
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.noDataImage.visibility = View.GONE
            }

            1 -> {
                // The search header opens only from proceed(), so it appears after the
                // interstitial closes.
                fragment.adUtilIntertitial.showInterstitial(
                    ChartSelectionHandler(
                        fragment,
                        0
                    )
                )
            }

            // Only the query text is emptied; the header stays in its search layout.
            2 -> {
                fragment.binding.searchView.setQuery("", false)
            }

            3 -> {
                Log.d("<><>", (fragment.totalDays - 1).toString() + " null")

                // The day and hour branches differ in their bound: day mode treats dateLabels.size
                // - 1 as the oldest offset, hour mode uses totalDays - 1.
                if (fragment.selectedPeriod == fragment.periodDay) {
                    // Mode 3 steps one day further back. The increment happens before the
                    // comparison, so previousButton hides as pageNumber reaches 10.
                    if (++fragment.pageNumber == 10) {
                        fragment.binding.previousButton.visibility = View.GONE
                    }
                    // Offset 0 is the newest position, where the forward branch hides nextButton;
                    // after the increment any starting offset of 0 or more lands at 1 or above, so
                    // nextButton is shown again.
                    if (++fragment.dayOffset != 0) {
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    // Example: with 7 date labels, stepping from offset 5 to 6 reaches the oldest
                    // label, so previousButton is hidden and nextButton stays visible.
                    if (fragment.dayOffset == fragment.dateLabels.size - 1) {
                        fragment.binding.previousButton.visibility = View.GONE
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    // The range check guards only the reload; an offset outside the labels still
                    // leaves pageNumber and dayOffset changed.
                    if (fragment.dayOffset >= 0 && fragment.dayOffset <= fragment.dateLabels.size - 1) {
                        fragment.loadUsageRange()
                        fragment.updateHighlight()
                    }
                } else if (fragment.selectedPeriod == fragment.periodHour) {
                    // Same counter steps as the day branch, but a UsageLoadTask with argument 2 is
                    // also started after loadUsageRange and updateHighlight.
                    if (++fragment.pageNumber == 10) {
                        fragment.binding.previousButton.visibility = View.GONE
                    }
                    if (++fragment.dayOffset != 0) {
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.GONE
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset >= 0 && fragment.dayOffset <= fragment.totalDays - 1) {
                        fragment.loadUsageRange()
                        fragment.updateHighlight()
                        UsageLoadTask(
                            fragment
                                ,
                            2
                        ).execute()
                    }
                } else if (fragment.selectedPeriod == fragment.periodWeek) {
                    // In week mode 6 is the newest position (nextButton is hidden there), so offsets
                    // below 6 skip the bar lookup.
                    if (fragment.dayOffset >= 6 && fragment.dayOffset <= fragment.totalDays - 1) {
                        // Start of the day dayOffset days ago
                        val dayStart = Calendar.getInstance()
                        // Calendar.add rolls across month and year boundaries, so an offset of 10
                        // taken on the 3rd of a month lands in the previous month.
                        dayStart.add(Calendar.DAY_OF_MONTH, -fragment.dayOffset)
                        dayStart[Calendar.MINUTE] = 0
                        dayStart[Calendar.SECOND] = 0
                        dayStart[Calendar.HOUR_OF_DAY] = 0
                        dayStart[Calendar.MILLISECOND] = 0

                        if (!fragment.dateLabels.isEmpty()) {
                            // The day is formatted as "d MMM" so it can be matched against
                            // dateLabels by string; a day not among the labels gives -1, which the
                            // contains check below keeps from being used.
                            val index =
                                fragment.dateLabels.indexOf(AppLaunchesFragment.dateFormatter.formatTime(
                                    dayStart.getTimeInMillis(),
                                    "d MMM"
                                ))
                            // At index 1 this step moves to the bar at index 0, the first in the
                            // list, so previousButton is hidden in advance.
                            if (index == 1) {
                                fragment.binding.previousButton.visibility = View.GONE
                            }
                            if (fragment.dateLabels.contains(AppLaunchesFragment.dateFormatter.formatTime(
                                    dayStart.getTimeInMillis(),
                                    "d MMM"
                                ))
                            ) {
                                // End of today
                                val endCal = Calendar.getInstance()
                                endCal[Calendar.MINUTE] = 59
                                endCal[Calendar.SECOND] = 59
                                endCal[Calendar.HOUR_OF_DAY] = 23
                                endCal[Calendar.MILLISECOND] = 999
                                // The dateLabels index is reused on usageList, so the two lists
                                // must share order; the bar one place earlier supplies the start
                                // time for the new offset instead of dayOffset simply being
                                // increased.
                                val barStart = Date((fragment.usageList[index - 1] as TotalusageData).mStartTime)
                                val endOfToday = Date(endCal.getTimeInMillis())
                                // daysBetween from that bar's start to the last millisecond of
                                // today gives the new dayOffset.
                                fragment.dayOffset = fragment.daysBetween(barStart, endOfToday)

                                fragment.updateHighlight()
                            }
                        }
                    }
                    // These checks run after the lookup and so see the new offset; this branch
                    // only ever shows nextButton, while previousButton is hidden at totalDays - 1.
                    if (fragment.dayOffset != 6) {
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.GONE
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                if (fragment.selectedPeriod == fragment.periodDay) {
                    // Forward step toward today; pageNumber and dayOffset move opposite to mode 3.
                    fragment.pageNumber--
                    if (--fragment.dayOffset != fragment.dateLabels.size - 1) {
                        // Any offset other than the oldest shows previousButton again after a
                        // backward step may have hidden it.
                        fragment.binding.previousButton.visibility = View.VISIBLE
                    }
                    // Reaching the newest position hides nextButton; for example, stepping from
                    // offset 1 to 0.
                    if (fragment.dayOffset == 0) {
                        fragment.binding.nextButton.visibility = View.GONE
                    }
                    if (fragment.dayOffset >= 0 && fragment.dayOffset <= fragment.dateLabels.size - 1) {
                        fragment.loadUsageRange()
                        fragment.updateHighlight()
                    }
                } else if (fragment.selectedPeriod == fragment.periodHour) {
                    // Mirror of the mode-3 hour branch, again starting a UsageLoadTask with
                    // argument 2 after the reload.
                    fragment.pageNumber--
                    if (--fragment.dayOffset != fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == 0) {
                        fragment.binding.nextButton.visibility = View.GONE
                    }
                    if (fragment.dayOffset >= 0 && fragment.dayOffset <= fragment.totalDays - 1) {
                        fragment.loadUsageRange()
                        fragment.updateHighlight()
                        UsageLoadTask(
                            fragment,
                            2
                        ).execute()
                    }
                } else if (fragment.selectedPeriod == fragment.periodWeek) {
                    // Same day-start lookup as mode 3, but the new offset is taken from the bar
                    // one place later in usageList.
                    if (fragment.dayOffset >= 6 && fragment.dayOffset <= fragment.totalDays - 1) {
                        // Start of the day dayOffset days ago
                        val dayStart = Calendar.getInstance()
                        dayStart.add(Calendar.DAY_OF_MONTH, -fragment.dayOffset)
                        dayStart[Calendar.MINUTE] = 0
                        dayStart[Calendar.SECOND] = 0
                        dayStart[Calendar.HOUR_OF_DAY] = 0
                        dayStart[Calendar.MILLISECOND] = 0

                        if (!fragment.dateLabels.isEmpty()) {
                            val index =
                                fragment.dateLabels.indexOf(AppLaunchesFragment.dateFormatter.formatTime(
                                    dayStart.getTimeInMillis(),
                                    "d MMM"
                                ))
                            if (fragment.dateLabels.contains(AppLaunchesFragment.dateFormatter.formatTime(
                                    dayStart.getTimeInMillis(),
                                    "d MMM"
                                ))
                            ) {
                                // End of today
                                val endCal = Calendar.getInstance()
                                endCal[Calendar.MINUTE] = 59
                                endCal[Calendar.SECOND] = 59
                                endCal[Calendar.HOUR_OF_DAY] = 23
                                endCal[Calendar.MILLISECOND] = 999
                                // index + 1 picks the next newer bar; its start time, passed
                                // through daysBetween, becomes the new dayOffset.
                                val barStart = Date((fragment.usageList[index + 1] as TotalusageData).mStartTime)
                                val endOfToday = Date(endCal.getTimeInMillis())
                                fragment.dayOffset = fragment.daysBetween(barStart, endOfToday)

                                fragment.updateHighlight()
                            }
                        }
                    }
                    // The buttons follow the new offset: previousButton is shown unless the offset
                    // is the oldest, and nextButton is hidden at position 6.
                    if (fragment.dayOffset != fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == 6) {
                        fragment.binding.nextButton.visibility = View.GONE
                    }
                }
            }
        }
    }
}
