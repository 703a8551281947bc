/*
 * Reacts to two kinds of event for three chart screens: the interstitial callback proceed() and
 * bar selection or deselection on the chart. The mode fixed at construction decides the fragment
 * class the stored Fragment is cast to: 0 for AppLaunchesFragment, 1 for NotificationsFragment,
 * and any other value for ScreenTimeFragment. proceed() switches that screen's header into its
 * search layout. Selecting a bar records the entry and highlight on the fragment, turns the bar's
 * position into dayOffset or currentHour depending on the period shown, sets the date-step buttons
 * and asks the fragment to redraw. Deselecting puts the recorded highlight back.
 */
package app.screentime.listener

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.FragmentAdCallback
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.TotalusageData
import java.util.Calendar
import java.util.Date

/**
 * The mode must match the class of the fragment passed in, because every branch casts with as and
 * a mismatch throws ClassCastException at the first event.
 */
class ChartSelectionHandler(val fragment: Fragment, val mode: Int) : FragmentAdCallback,
    OnChartValueSelectedListener {
    /**
     * The three branches apply identical view changes to different fragment classes; mode 0 is
     * undone by ChartNavClickListener's mode-0 click.
     */
    override fun proceed() {
        when (mode) {
            0 -> {
                (fragment as AppLaunchesFragment).binding.mostUsedText.visibility = View.GONE
                fragment.binding.titleText.visibility = View.GONE
                fragment.binding.tabLayout.visibility = View.GONE
                fragment.binding.dateChangeLayout.visibility = View.GONE
                fragment.binding.searchLayout.visibility = View.VISIBLE
                // Both focus flags are set so the search field can take focus from a touch as well
                // as from code.
                fragment.binding.searchView.isFocusable = true
                fragment.binding.searchView.isFocusableInTouchMode = true
                fragment.binding.searchButton.visibility = View.GONE
                fragment.binding.backButton.visibility = View.VISIBLE
                // The white shape replaces the empty background that the restore path sets with
                // resource 0.
                fragment.binding.searchView.setBackgroundResource(R.drawable.shape_10_white)
            }

            // Same view changes as mode 0, applied to NotificationsFragment's binding; the else
            // branch repeats them for ScreenTimeFragment.
            1 -> {
                (fragment as NotificationsFragment).binding.mostUsedText.visibility = View.GONE
                fragment.binding.titleText.visibility = View.GONE
                fragment.binding.tabLayout.visibility = View.GONE
                fragment.binding.dateChangeLayout.visibility = View.GONE
                fragment.binding.searchLayout.visibility = View.VISIBLE
                fragment.binding.searchView.isFocusable = true
                fragment.binding.searchView.isFocusableInTouchMode = true
                fragment.binding.searchButton.visibility = View.GONE
                fragment.binding.backButton.visibility = View.VISIBLE
                fragment.binding.searchView.setBackgroundResource(R.drawable.shape_10_white)
            }

            else -> {
                (fragment as ScreenTimeFragment).binding.mostUsedText.visibility = View.GONE
                fragment.binding.titleText.visibility = View.GONE
                fragment.binding.tabLayout.visibility = View.GONE
                fragment.binding.dateChangeLayout.visibility = View.GONE
                fragment.binding.searchLayout.visibility = View.VISIBLE
                fragment.binding.searchView.isFocusable = true
                fragment.binding.searchView.isFocusableInTouchMode = true
                fragment.binding.searchButton.visibility = View.GONE
                fragment.binding.backButton.visibility = View.VISIBLE
                fragment.binding.searchView.setBackgroundResource(R.drawable.shape_10_white)
            }
        }
    }

    /**
     * MPAndroidChart calls this when a tap clears the highlight; each branch re-highlights the bar
     * recorded by onValueSelected, so an earlier selection stays visible.
     */
    override fun onNothingSelected() {
        when (mode) {
            0 -> {
                val appLaunchesFragment = fragment as AppLaunchesFragment
                // Before the first selection both saved values are null and nothing is restored.
                if (appLaunchesFragment.selectedHighlight != null && appLaunchesFragment.selectedEntry != null) {
                    // Highlight(x, 0, 0) targets data set 0 and stack index 0 at the saved x, and
                    // false tells highlightValue not to call the listener, so restoring does not
                    // trigger onValueSelected and its reload.
                    appLaunchesFragment.binding.usageChart.highlightValue(
                        Highlight(
                            appLaunchesFragment.selectedEntry!!.x,
                            0,
                            0
                        ), false
                    )
                }
            }

            1 -> {
                val notificationsFragment = fragment as NotificationsFragment
                if (notificationsFragment.selectedHighlight != null && notificationsFragment.selectedEntry != null) {
                    notificationsFragment.binding.barChart.highlightValue(
                        Highlight(
                            notificationsFragment.selectedEntry!!.x, 0, 0
                        ), false
                    )
                }
            }

            else -> {
                val screenTimeFragment = fragment as ScreenTimeFragment
                if (screenTimeFragment.selectedHighlight != null && screenTimeFragment.selectedEntry != null) {
                    screenTimeFragment.binding.barChart.highlightValue(
                        Highlight(
                            screenTimeFragment.selectedEntry!!.x, 0, 0
                        ), false
                    )
                }
            }
        }
    }

    /**
     * Every branch stores entry and highlight first, so onNothingSelected can restore them even
     * when the rest of the branch returns early.
     */
    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        when (mode) {
            0 -> {
                (fragment as AppLaunchesFragment).selectedEntry = entry
                fragment.selectedHighlight = highlight
                // The hour period only records x as currentHour and then falls through to
                // loadUsageRange and updateHighlight after the when.
                if (fragment.selectedPeriod == fragment.periodHour) {
                    fragment.currentHour = entry.x.toInt()
                } else if (fragment.selectedPeriod == fragment.periodDay) {
                    // An empty list, or a bar with zero or negative usage time, returns before
                    // dayOffset changes, leaving the current day as it was.
                    if (fragment.usageList.isEmpty()) {
                        return
                    }
                    val usageData =
                        fragment.usageList.get(entry.x.toInt()) as TotalusageData
                    if (usageData.mUsageTime <= 0) {
                        return
                    }
                    val dateLabels = fragment.dateLabels
                    if (!dateLabels.isEmpty()) {
                        // Example: with 7 labels, x 6 gives offset 0 and x 0 gives offset 6.
                        fragment.dayOffset =
                            (fragment.dateLabels.size - entry.x.toInt()) - 1
                        // These four checks run in order, and later ones override earlier ones. In
                        // the end nextButton is hidden only at offset 0, and previousButton is hidden
                        // only at the oldest label.
                        if (fragment.dayOffset != 0) {
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == fragment.dateLabels.size - 1) {
                            fragment.binding.previousButton.visibility = View.GONE
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset != fragment.dateLabels.size - 1) {
                            fragment.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == 0) {
                            fragment.binding.nextButton.visibility = View.GONE
                        }
                        // For any x from 0 to size - 1 the offset is already in range, so this
                        // return is reached only when x is not a valid label position.
                        if (fragment.dayOffset < 0 || fragment.dayOffset > fragment.dateLabels.size - 1) {
                            return
                        }
                    }
                } else if (fragment.selectedPeriod == fragment.periodWeek) {
                    // End of today
                    val endOfToday =
                        Calendar.getInstance()
                    endOfToday[Calendar.MINUTE] = 59
                    endOfToday[Calendar.SECOND] = 59
                    endOfToday[Calendar.HOUR_OF_DAY] = 23
                    endOfToday[Calendar.MILLISECOND] = 999
                    // With an empty list dayOffset keeps its old value, but the reload and button
                    // updates below still run.
                    if (!fragment.usageList.isEmpty()) {
                        // The offset is the day count from the tapped bar's start time to the last
                        // millisecond of today, as returned by daysBetween.
                        fragment.dayOffset = fragment.daysBetween(
                            Date((fragment.usageList.get(
                                entry.x.toInt()
                            ) as TotalusageData).mStartTime.toLong()),
                            Date(endOfToday.getTimeInMillis())
                        )
                    }
                    // The week branch reloads here and then returns, so the shared calls after the
                    // when are reached only from the hour and day periods.
                    fragment.loadUsageRange()
                    fragment.updateHighlight()
                    if (fragment.dayOffset != fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.VISIBLE
                    }
                    // nextButton ends hidden only at offset 6, unless 6 is also totalDays - 1;
                    // previousButton is hidden at totalDays - 1, and again by the x == 0 check for
                    // the first bar.
                    if (fragment.dayOffset == 6) {
                        fragment.binding.nextButton.visibility = View.GONE
                    }
                    if (fragment.dayOffset != 6) {
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.GONE
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (entry.x.toInt() == 0) {
                        Log.e(
                            "WEEK_INDEX<>",
                            entry.x.toInt().toString() + " INDEX"
                        )
                        fragment.binding.previousButton.visibility = View.GONE
                        return
                    }
                    return
                } else {
                    // Any other period value returns with only the entry and highlight stored.
                    return
                }
                // Reached by the hour path and by an accepted day selection, including one where
                // dateLabels was empty and dayOffset was left unchanged.
                fragment.loadUsageRange()
                fragment.updateHighlight()
            }

            1 -> {
                var usageTime: Long
                (fragment as NotificationsFragment).selectedEntry = entry
                fragment.selectedHighlight = highlight
                // NotificationsFragment exposes its period as period and its date labels as
                // labels; otherwise the steps follow mode 0.
                if (fragment.period == fragment.periodHour) {
                    fragment.currentHour = entry.x.toInt()
                } else if (fragment.period == fragment.periodDay) {
                    // In the day period an empty usageList sets currentHour from x instead of a
                    // day offset, and the branch still reaches updateChart and updateSummary.
                    if (!fragment.usageList.isEmpty()) {
                        usageTime =
                            (fragment.usageList[entry.x.toInt()] as TotalusageData).mUsageTime.toLong()
                        val dateLabels = fragment.labels
                        // A bar with zero or negative usage, or an empty label list, returns
                        // before dayOffset or the buttons change.
                        if (usageTime <= 0 || dateLabels.isEmpty()) {
                            return
                        }
                        fragment.dayOffset =
                            (fragment.labels.size - entry.x.toInt()) - 1
                        if (fragment.dayOffset != 0) {
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == fragment.labels.size - 1) {
                            fragment.binding.previousButton.visibility = View.GONE
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset != fragment.labels.size - 1) {
                            fragment.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == 0) {
                            fragment.binding.nextButton.visibility = View.GONE
                        }
                        if (fragment.dayOffset < 0 || fragment.dayOffset > fragment.labels.size - 1) {
                            return
                        }
                    } else {
                        fragment.currentHour = entry.x.toInt()
                    }
                } else if (fragment.period == fragment.periodWeek) {
                    // End of today
                    val endOfToday = Calendar.getInstance()
                    endOfToday[Calendar.MINUTE] = 59
                    endOfToday[Calendar.SECOND] = 59
                    endOfToday[Calendar.HOUR_OF_DAY] = 23
                    endOfToday[Calendar.MILLISECOND] = 999
                    if (!fragment.usageList.isEmpty()) {
                        fragment.dayOffset = fragment.daysBetween(
                            Date((fragment.usageList.get(
                                entry.x.toInt()
                            ) as TotalusageData).mStartTime
                                .toLong()
                            ), Date(endOfToday.getTimeInMillis())
                        )
                    }
                    // The week path redraws with updateChart and updateSummary in place of
                    // AppLaunchesFragment's loadUsageRange and updateHighlight, then returns after
                    // the button updates.
                    fragment.updateChart()
                    fragment.updateSummary()
                    if (fragment.dayOffset != fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == 6) {
                        fragment.binding.nextButton.visibility = View.GONE
                    }
                    if (fragment.dayOffset != 6) {
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (fragment.dayOffset == fragment.totalDays - 1) {
                        fragment.binding.previousButton.visibility = View.GONE
                        fragment.binding.nextButton.visibility = View.VISIBLE
                    }
                    if (entry.x.toInt() == 0) {
                        Log.e(
                            "WEEK_INDEX<>",
                            entry.x.toInt().toString() + " INDEX"
                        )
                        fragment.binding.previousButton.visibility = View.GONE
                        return
                    }
                    return
                } else {
                    return
                }
                // Shared redraw for the hour path and for accepted day selections; week and other
                // periods have already returned.
                fragment.updateChart()
                fragment.updateSummary()
            }

            else -> {
                (fragment as ScreenTimeFragment).selectedEntry = entry
                var usageTime: Long
                fragment.selectedHighlight = highlight
                // While usageList is empty, this branch only stores the selection, whatever the
                // period.
                if (fragment.usageList.size > 0) {
                    if (fragment.period == fragment.periodHour) {
                        Log.d(
                            fragment.logTag,
                            "datecount 3" + fragment.dayOffset
                        )
                        // Unlike the other modes, the hour path calls loadUsageRange at once and
                        // then falls through to refreshChart at the end.
                        fragment.currentHour = entry.x.toInt()
                        fragment.loadUsageRange()
                        Log.d(
                            fragment.logTag,
                            "onValueSelected: no mode and list size > 0"
                        )
                    } else if (fragment.period == fragment.periodDay) {
                        // x indexes usageList directly; a bar with zero or negative usage returns
                        // before dayOffset or the buttons change.
                        usageTime =
                            (fragment.usageList[entry.x.toInt()] as TotalusageData).mUsageTime.toLong()
                        if (usageTime <= 0) {
                            return
                        }
                        if (fragment.dateLabels.isEmpty()) {
                            return
                        }
                        // Same formula as mode 0: with 7 labels, x 2 gives offset 4;
                        // loadUsageRange follows, then refreshChart after the when.
                        fragment.dayOffset =
                            (fragment.dateLabels.size - entry.x.toInt()) - 1
                        if (fragment.dayOffset != 0) {
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == fragment.dateLabels.size - 1) {
                            fragment.binding.previousButton.visibility = View.GONE
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset != fragment.dateLabels.size - 1) {
                            fragment.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == 0) {
                            fragment.binding.nextButton.visibility = View.GONE
                        }
                        if (fragment.dayOffset < 0 || fragment.dayOffset > fragment.dateLabels.size - 1) {
                            return
                        }
                        fragment.loadUsageRange()
                        Log.d(
                            fragment.logTag,
                            "onValueSelected: chart daymode"
                        )
                    } else if (fragment.period == fragment.periodWeek) {
                        // End of today
                        val endOfToday = Calendar.getInstance()
                        endOfToday[Calendar.MINUTE] = 59
                        endOfToday[Calendar.SECOND] = 59
                        endOfToday[Calendar.HOUR_OF_DAY] = 23
                        endOfToday[Calendar.MILLISECOND] = 999
                        if (!fragment.usageList.isEmpty()) {
                            fragment.dayOffset = fragment.daysBetween(
                                Date((fragment.usageList.get(
                                    entry.x.toInt()
                                ) as TotalusageData).mStartTime
                                    .toLong()
                                ), Date(endOfToday.getTimeInMillis())
                            )
                        }
                        // The week path calls loadUsageRange and refreshChart before setting the
                        // buttons and then returns, so the final refreshChart runs only for the
                        // hour and day paths.
                        fragment.loadUsageRange()
                        Log.d(fragment.logTag, "onValueSelected: weekmode ")
                        fragment.refreshChart()
                        if (fragment.dayOffset != fragment.totalDays - 1) {
                            fragment.binding.previousButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == 6) {
                            fragment.binding.nextButton.visibility = View.GONE
                        }
                        if (fragment.dayOffset != 6) {
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        if (fragment.dayOffset == fragment.totalDays - 1) {
                            fragment.binding.previousButton.visibility = View.GONE
                            fragment.binding.nextButton.visibility = View.VISIBLE
                        }
                        // The first bar hides previousButton after the other checks, even when the
                        // offset computed for it is not totalDays - 1.
                        if (entry.x.toInt() == 0) {
                            Log.e(
                                "WEEK_INDEX<>",
                                entry.x.toInt().toString() + " INDEX"
                            )
                            fragment.binding.previousButton.visibility = View.GONE
                            return
                        }
                        return
                    } else {
                        // Other period values return with only the selection stored.
                        return
                    }
                    fragment.refreshChart()
                }
            }
        }
    }
}
