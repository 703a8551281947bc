/*
 * Reacts to the alert switch in EditActivity by finding the app from the shared reference in the
 * stored app list, matching on appname, and setting that entry's isAlert to the new switch state
 * before saving the list back. The switch label is updated in every case.
 */
package app.click

import android.util.Log
import android.widget.CompoundButton
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class AlertToggleListener(
    private val activity: EditActivity,
    private val apps: Ref.ObjectRef<Apps?>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.sharePref.apply {
            // The reference is read when the switch changes, not at construction, so it must hold
            // an app by then or this line throws.
            val app = apps.element!!
            val filtered = getAppList()
            var itemIndex = -1
            // The whole list is scanned, and a later match overwrites itemIndex.
            filtered.forEach {
                if (it.appname == app.appname) {
                    itemIndex = filtered.indexOf(it)
                    Log.d(tag, "editItemFromSelectedList: index$itemIndex")
                }
            }
            // If the app is not in the stored list, nothing is saved, but the label below still
            // changes.
            if (itemIndex != -1) {
                filtered[itemIndex].isAlert = isChecked
                saveAppList(filtered)
                Log.d(tag, "editItemFromSelectedList: $filtered")
            }
            activity.binding.switchLabel.text =
                if (isChecked) activity.getString(R.string.o_n_) else activity.getString(R.string.o_f_)
        }
    }
}
