/*
 * On click, sends the save through the EditActivity loader's interstitial, passing the shared
 * hour, minute and app references to a SaveAlertCallback that does the saving when the loader
 * calls proceed.
 */
package app.click

import android.view.View
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class SaveAlertClickListener(
    private val activity: EditActivity,
    private val hour: Ref.IntRef,
    private val minute: Ref.IntRef,
    private val apps: Ref.ObjectRef<Apps?>
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.loader.showInterstitial(
            SaveAlertCallback(
                activity,
                hour,
                minute,
                apps
            )
        )
    }
}
