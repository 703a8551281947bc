/*
 * Keeps the user on a permission prompt until the usage-stats app-op is granted for this package.
 * onCreate applies the saved locale and inflates the layout, and onResume must run after it
 * because it uses that binding and the preferences. Each resume checks the permission again. While
 * it is missing, the screen shows an optional banner, an illustration that matches the theme and a
 * button wired to ClickDispatcher. Once it is granted, the activity sets the application's
 * adEnabled flag, opens SyncDataActivity and finishes.
 */
package com.calderio.activity.tracker.activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.BannerAdManager
import androidx.appcompat.app.AppCompatActivity
import app.click.ClickDispatcher
import config.AdConfig
import app.databinding.UsageAccessBinding
import prefs.SharedPrefHelper
import app.util.AppHelper
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.myapp.MyApplication

class PermissionActivity : AppCompatActivity() {
    lateinit var binding: UsageAccessBinding
    private lateinit var sharedPref: SharedPrefHelper
    private lateinit var adUtilBanner: BannerAdManager

    /**
     * The check looks up this package's own uid through PackageManager and asks AppOpsManager for
     * the usage-stats op mode. Only MODE_ALLOWED counts as granted, so a default, ignored or
     * errored mode all return false.
     */
    fun hasUsageStatsPermission(): Boolean {
        var hasUsage = false
        try {
            val appInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode =
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    appInfo.uid,
                    appInfo.packageName
                )
            hasUsage = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // the permission is then treated as not granted
        }
        return hasUsage
    }

  

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPrefHelper(this)
        // The locale comes from the stored language before the layout is inflated, so the inflated
        // strings use it. This line also gives sharedPref a fresh instance.
        AppHelper.setAppLocale(this, SharedPrefHelper(this).also { sharedPref = it }.getLanguage())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission)
        getSharedPreferences(
            getString(R.string.app_name),
            Context.MODE_PRIVATE
        )


    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume, not only in onCreate. A grant made while the activity
        // was in the background is therefore acted on as soon as it returns to the foreground.
        if (!hasUsageStatsPermission()) {
            adUtilBanner = BannerAdManager(this)
            // A banner loads only when ads are enabled globally and a banner id is configured.
            // Otherwise both the placeholder and the container are hidden so that they leave no
            // empty space.
            if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()) {
                adUtilBanner.loadBanner(binding.adContainer,binding.shimmerLayout)
            } else {
                binding.shimmerLayout.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
            }

            when {
                // The dark-mode preference chooses which illustration drawable is shown.
                sharedPref.isDarkMode() -> {
                    binding.permissionImage.setImageResource(R.drawable.perm_vec_black)
                }
                else -> {
                    binding.permissionImage.setImageResource(R.drawable.perm_vec)
                }
            }
            val clickListener = ClickDispatcher(this, 6)
            binding.getPermitButton.setOnClickListener(clickListener)
        } else {
            (application as MyApplication).adEnabled = true
            startActivity(Intent(this@PermissionActivity, SyncDataActivity::class.java))
            // Finishing removes this screen from the back stack, so going back does not return to
            // the prompt.
            finish()
        }

    }


    companion object {
        const val defaultValue = 0
        const val FLAG = 0
    }

}
