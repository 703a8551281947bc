/*
 * Runs as an ad callback and continues toward the edit screen for one app, but only once the
 * needed access is in place. It records the app on the ScreenTimeFragment and then checks
 * usage-stats access and overlay-op access. Depending on the result it opens the overlay
 * permission screen, a vendor permission editor, or the edit screen. adEnabled on the application
 * is set true only on the path that opens the edit screen.
 */
package app.screentime.listener

import android.content.Intent
import android.provider.Settings
import app.ads.FragmentAdCallback
import com.calderio.activity.tracker.activity.OverlayPermissionActivity
import com.calderio.activity.tracker.model.AppModel
import com.calderio.activity.tracker.myapp.MyApplication

internal class OverlayPermissionCallback(
    private val fragment: ScreenTimeFragment,
    private val appModel: AppModel,
) : FragmentAdCallback {
    override fun proceed() {
        val frag = fragment
        // The app is stored before any check, so it is on the fragment whichever screen opens
        // next.
        frag.appModel = appModel
        if (frag.hasUsageStatsAccess(frag.mContext)) {
            // The !! throws if hasOverlayOpAccess returns null.
            val overlayOpAllowed = frag.hasOverlayOpAccess(frag.mContext)!!
            if (overlayOpAllowed) {
                (frag.requireActivity().application as MyApplication).adEnabled = false
                if (!Settings.canDrawOverlays(frag.mContext)) {
                    val intent = Intent(
                        frag.mContext,
                        OverlayPermissionActivity::class.java
                    ).putExtra("isfromother", true)
                    // This returns with adEnabled still false, and openEditScreen is not reached
                    // on this path.
                    frag.startActivity(intent)
                    return
                }
                (frag.requireActivity().application as MyApplication).adEnabled = true
                frag.openEditScreen(appModel)
                return
            }
        }
        (frag.requireActivity().application as MyApplication).adEnabled = false
        // Open the MIUI permission editor for this app
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra(
            "extra_pkgname",
            frag.mContext.packageName
        )
        try {
            // If the activity cannot be started, the exception is printed and proceed ends with
            // nothing opened and adEnabled false.
            frag.startActivityForResult(intent, frag.requestCodeOverlay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
