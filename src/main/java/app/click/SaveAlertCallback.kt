/*
 * Saves an app's time limit and alert days once the loader calls proceed after the save
 * interstitial, then returns to SetalertActivity. A zero hour and zero minute only shows a toast.
 * When activity.isAdded is set, the app is first merged into the stored list and the flag is
 * cleared, and the stored entry is marked alerting and selected. Otherwise only the limit text and
 * days are saved. Both paths append checked weekdays to activity.selectedDays, and an empty day
 * list with the alert switch on keeps the user on the screen.
 */
package app.click

import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.ads.ActivityAdCallback
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.activity.SetalertActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class SaveAlertCallback(
    private val activity: EditActivity,
    private val hour: Ref.IntRef,
    private val minute: Ref.IntRef,
    private val apps: Ref.ObjectRef<Apps?>
) : ActivityAdCallback {
    override fun proceed() {
        // Only both parts being zero is rejected. For example, 0 hr 30 min or 2 hr 0 min both
        // pass.
        if (hour.element == 0 && minute.element == 0) {
            Toast.makeText(
                activity,
                "Please Select at least one minute",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // isAdded is read once, and the branch below uses this copy even after it resets
            // activity.isAdded.
            val isAdded = activity.isAdded
            // dayList is activity.selectedDays itself, so the checked days are appended to whatever
            // that list already holds.
            val dayList = activity.selectedDays
            activity.sharePref.apply {
                if (isAdded) {
                    Log.d(
                        activity.tag,
                        "onIntent: "
                    )
                    activity.apply {
                        if (binding.checkBoxSunday.isChecked) {
                            dayList.add("sunday")
                        }
                        if (binding.checkBoxMonday.isChecked) {
                            dayList.add("monday")
                        }
                        if (binding.checkBoxTuesday.isChecked) {
                            dayList.add("tuesday")
                        }
                        if (binding.checkBoxWednesday.isChecked) {
                            dayList.add("wednesday")
                        }
                        if (binding.checkBoxThursday.isChecked) {
                            dayList.add("thursday")
                        }
                        if (binding.checkBoxFriday.isChecked) {
                            dayList.add("friday")
                        }
                        if (binding.checkBoxSaturday.isChecked) {
                            dayList.add("saturday")
                        }
                        // addList is activity.appsToSave itself. The new app and then the whole
                        // stored list are added on top of what it holds, and the result becomes
                        // the stored list. For example, stored [A, B], new C and an empty
                        // appsToSave give [C, A, B].
                        val addList = activity.appsToSave
                        apps.element?.let { addList.add(it) }
                        if (getAppList().isNotEmpty()) {
                            addList.addAll(getAppList())
                        }
                        saveAppList(addList)
                        // stored now: a Save again after a toast only updates it
                        activity.isAdded = false
                        val selectedApp = apps.element
                        selectedApp!!.apply {
                            // The limit is kept as text without zero padding, so hour 1 and minute
                            // 5 give "1 hr 5 min".
                            applimittime = "${hour.element} hr ${
                                minute.element
                            } min"
                            saveAppLimit(this, applimittime)
                            saveAppDays(this, dayList)
                            // The list is re-read after the merge save so the lookup by appname
                            // finds the merged entry.
                            val filtered = getAppList()
                            var itemIndex = -1
                            filtered.forEach {
                                if (it.appname == appname) {
                                    itemIndex = filtered.indexOf(it)
                                    Log.d(activity.sharePref.tag, "editItemFromSelectedList: index$itemIndex")
                                }
                            }
                            if (itemIndex != -1) {
                                filtered[itemIndex].isAlert = true
                                saveAppList(filtered)
                                Log.d(activity.sharePref.tag, "editItemFromSelectedList: $filtered")
                            }
                            // A second read-modify-save pass sets appselected. It re-reads the
                            // list, so the isAlert change saved just above is kept.
                            val selectedApps = getAppList()
                            var selectedIndex = -1
                            selectedApps.forEach {
                                if (it.appname == appname) {
                                    selectedIndex = selectedApps.indexOf(it)
                                    Log.d(activity.sharePref.tag, "editItemFromSelectedList: index$selectedIndex")
                                }
                            }
                            if (selectedIndex != -1) {
                                selectedApps[selectedIndex].appselected = true
                                saveAppList(selectedApps)
                                Log.d(activity.sharePref.tag, "editItemFromSelectedList: $selectedApps")
                            }
                        }
                    }
                } else {
                    Log.d(
                        activity.tag,
                        "onIntent: "
                    )
                    // This branch calls only saveAppLimit and saveAppDays, so the stored list and
                    // its isAlert and appselected flags are not rewritten. A null reference throws
                    // on the next line.
                    val app = apps.element
                    app!!.apply {
                        applimittime = "${hour.element} hr ${
                            minute.element
                        } min"
                        saveAppLimit(this, applimittime)
                        activity.apply {
                            if (binding.checkBoxSunday.isChecked) {
                                dayList.add("sunday")
                            }
                            if (binding.checkBoxMonday.isChecked) {
                                dayList.add("monday")
                            }
                            if (binding.checkBoxTuesday.isChecked) {
                                dayList.add("tuesday")
                            }
                            if (binding.checkBoxWednesday.isChecked) {
                                dayList.add("wednesday")
                            }
                            if (binding.checkBoxThursday.isChecked) {
                                dayList.add("thursday")
                            }
                            if (binding.checkBoxFriday.isChecked) {
                                dayList.add("friday")
                            }
                            if (binding.checkBoxSaturday.isChecked) {
                                dayList.add("saturday")
                            }
                        }
                        Log.d(
                            activity.tag,
                            "initData: day list $dayList"
                        )
                        // Days are saved before the empty check below, so an empty day list is
                        // already stored when that check's toast appears.
                        saveAppDays(this, dayList)
                        Log.d(
                            activity.tag,
                            "initData: after add list " + apps.element
                        )
                    }
                }
            }
            Log.d(
                activity.tag,
                "onIntent: dayslist======="
                        + dayList.size
            )
            // With the switch off, an empty day list is accepted and the screen closes. For
            // example, with the switch on, no box checked and selectedDays empty beforehand, the
            // toast shows but the limit, days and any list merge are already saved.
            if (dayList.isEmpty() && activity.binding.alertSwitch.isChecked)
                Toast.makeText(
                    activity,
                    "please Select One Day At-least ",
                    Toast.LENGTH_SHORT
                ).show()
            else {
                activity.apply {
                    Intent(
                        this,
                        SetalertActivity::class.java
                    ).apply {
                        // SINGLE_TOP reuses SetalertActivity only if it is already on top of the
                        // task; otherwise a new instance starts. finish then closes EditActivity.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(this)
                        finish()
                    }
                }
            }
        }
    }

}
