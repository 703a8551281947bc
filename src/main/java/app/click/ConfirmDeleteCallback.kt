/*
 * Runs once the loader calls proceed after the delete interstitial. It shows a dialog whose
 * positive button goes to DeleteAppListener and whose negative button goes to
 * DismissClickListener.
 */
package app.click

import app.ads.ActivityAdCallback
import androidx.appcompat.app.AlertDialog
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class ConfirmDeleteCallback(
    private val activity: EditActivity,
    private val apps: Ref.ObjectRef<Apps?>
) : ActivityAdCallback {
    override fun proceed() {
        val app = apps.element
        // The app is unwrapped before the dialog exists, so a null reference throws here and not
        // on the button press. The listener keeps this Apps object, not the reference.
        val deleteListener = DeleteAppListener(activity, app!!)
        activity.apply {
            AlertDialog.Builder(this).apply {
                run {
                    setTitle(getString(R.string.alert))
                    setMessage(getString(R.string.are_you_sure_you_want_to_delete))
                    setPositiveButton(context.getText(R.string.yes), deleteListener)
                    val dismissListener = DismissClickListener()
                    setNegativeButton(context.getText(R.string.no), dismissListener)
                }
            }.create().show()
        }
    }
}
