/*
 * Handles a row's selection toggle. Checking adds the row's app to the selectedList of the
 * SelectAppActivity, which the adapter's listener must be; unchecking removes it. Either way, the
 * checked state is stored on the app's appselected flag.
 */
package app.alert.adapter

import android.os.Build
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.calderio.activity.tracker.activity.SelectAppActivity
import com.calderio.activity.tracker.model.Apps
import java.util.Calendar

class AppSelectionListener(
    val holder: SelectAppViewHolder,
    val adapter: SelectAppsAdapter,
    val apps: Apps
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // NO_POSITION means the holder is no longer tied to an adapter row, so the change is
        // ignored.
        val position = holder.absoluteAdapterPosition
        if(position!=RecyclerView.NO_POSITION) {
            val item = adapter.items[position] as Apps
            val updatedList = (adapter.listener as SelectAppActivity).selectedList
            if (isChecked) {
                // an app without any days gets today's weekday
                if (item.list.isEmpty()) {
                    item.list.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // For example, checking an app that has no days on a Wednesday stores
                        // "wednesday".
                        when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                            Calendar.SUNDAY -> "sunday"
                            Calendar.MONDAY -> "monday"
                            Calendar.TUESDAY -> "tuesday"
                            Calendar.WEDNESDAY -> "wednesday"
                            Calendar.THURSDAY -> "thursday"
                            Calendar.FRIDAY -> "friday"
                            Calendar.SATURDAY -> "saturday"
                            else -> ""
                        }
                    } else {
                        TODO("VERSION.SDK_INT < O")
                    })

                }

                updatedList.add(item)

            } else {
                // remove drops only one matching entry, so unchecking undoes one earlier add.
                updatedList.remove(item)
            }
            apps.appselected = isChecked
        }

    }
}
