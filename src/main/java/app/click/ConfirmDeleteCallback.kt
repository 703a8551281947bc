package app.click

import app.ads.AdCallback
import app.binding.AlertDialogBuilder
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class ConfirmDeleteCallback(
    private val activity: EditActivity,
    private val apps: Ref.ObjectRef<Apps?>
) : AdCallback {
    override fun onConfirm() {
        val app = apps.element
        // The app is fixed when the dialog is built, so later changes to the ref do not change
        // what Yes deletes. A null element throws here.
        val deleteListener = DeleteAppListener(activity, app!!)
        activity.apply {
            AlertDialogBuilder(this).apply {
                params.run {
                    title = getString(R.string.alert)
                    message = getString(R.string.are_you_sure_you_want_to_delete)
                    // Yes removes the app through DeleteAppListener. No only dismisses the dialog.
                    positiveButtonText = context.getText(R.string.yes)
                    positiveButtonListener = deleteListener
                    val dismissListener = DismissClickListener()
                    negativeButtonText = context.getText(R.string.no)
                    negativeButtonListener = dismissListener
                }
            }.create().show()
        }
    }
}
