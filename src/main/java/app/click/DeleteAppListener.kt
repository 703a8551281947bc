/*
 * Deletes an app when the confirm dialog's positive button is pressed. It marks the object deleted
 * with its alert off, rewrites the stored list without that appname, then closes EditActivity and
 * the dialog.
 */
package app.click

import android.content.DialogInterface
import android.util.Log
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.model.Apps

class DeleteAppListener(
    private val activity: EditActivity,
    private val apps: Apps
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // These flags change only the object held here, while the stored list drops the entry
        // instead.
        apps.isDeleted = true
        apps.isAlert = false
        activity.sharePref.apply {
            val removeList = getAppList()
            Log.d(tag, "removeSelectApps: before" + removeList.size)
            // Matching is by appname, so every entry with that name goes. An absent name leaves
            // the list unchanged, but it is still saved.
            val remainingList = removeList.filter { element: Apps -> element.appname != apps.appname }
            saveAppList(ArrayList(remainingList))
            Log.d(tag, "removeSelectApps: " + remainingList.size)
            Log.d(
                activity.tag,
                "setData: adapter list============${activity.sharePref.getAppList()}"
            )
            activity.finish()
        }
        dialog.dismiss()
    }
}
