/*
 * Routes a click on an app row by the type flag. Type 0 shows an interstitial through the
 * EditActivity loader with a ConfirmDeleteCallback, so deletion waits until the loader calls
 * proceed. Any other type opens EditActivity with the app serialized to JSON under the "apps"
 * extra, then finishes the SetalertActivity behind the adapter.
 */
package app.click

import android.content.Intent
import android.view.View
import app.alert.adapter.AlertAppsAdapter
import json.AppsJsonConverter
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.activity.SetalertActivity
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

/**
 * type 0 expects an EditActivity and starts the delete flow. Any other type expects an
 * AlertAppsAdapter whose listener is a SetalertActivity.
 */
class AppClickListener(
    private val target: Any,
    private val apps: Ref.ObjectRef<Apps?>,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as EditActivity).loader.showInterstitial(
                    ConfirmDeleteCallback(
                        target,
                        apps
                    )
                )
            }

            else -> {
                // A non-zero type with a target that is not an AlertAppsAdapter fails with a
                // ClassCastException here.
                val adapter = target as AlertAppsAdapter
                // Read at click time, so this sees whatever app was set in the reference after the
                // listener was built.
                val app = apps.element
                (adapter.listener as SetalertActivity).apply {
                    startActivity(
                        Intent(
                            this,
                            EditActivity::class.java
                        ).putExtra("apps", AppsJsonConverter().toJson(app))
                    )
                    // SaveAlertCallback later starts SetalertActivity again with
                    // FLAG_ACTIVITY_SINGLE_TOP.
                    finish()
                }
            }
        }
    }
}
