/*
 * Lists the apps saved for alerts and keeps DataUsageService running while that list is not empty.
 * onCreate applies the saved language, inflates the layout, loads a banner or hides the ad area,
 * and hands both buttons to SetalertClickListener. Every onResume reloads the saved apps into a
 * fresh adapter and starts the service if no running service has its class name. When a result
 * comes back with overlayRequestCode, two reflective app-op checks decide whether the overlay
 * permission screen or the app selection screen opens.
 */
package com.calderio.activity.tracker.activity

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.ActivityInterstitialLoader
import app.ads.BannerAdManager
import app.alert.adapter.AlertAppsListener
import app.alert.adapter.AlertAppsAdapter
import androidx.appcompat.app.AppCompatActivity
import app.click.SetalertClickListener
import config.AdConfig
import app.databinding.AlertSetupBindingBase
import prefs.SharedPrefHelper
import androidx.core.content.ContextCompat
import app.util.AppHelper
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.Apps
import com.calderio.activity.tracker.myapp.MyApplication
import com.calderio.activity.tracker.service.DataUsageService

class SetalertActivity : AppCompatActivity(), AlertAppsListener{
    lateinit var binding: AlertSetupBindingBase
    lateinit var adUtilBanner: BannerAdManager
    lateinit var adapter: AlertAppsAdapter
    lateinit var sharedPref: SharedPrefHelper
    lateinit var loaderHelper: ActivityInterstitialLoader
    /**
     * Replaced on each onResume by the alert apps read from preferences, and starts empty until
     * the first resume.
     */
    private var appInfoList: List<Apps> = ArrayList()
    /**
     * onActivityResult acts only on results with this request code and ignores any other code.
     */
    @JvmField val overlayRequestCode = 2
    private val logTag = "setalert===="

    companion object{
        const val NO_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref= SharedPrefHelper(this)
        // The saved language is applied before setContentView inflates the layout.
        AppHelper.setAppLocale( this,sharedPref.language)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_setalert)
        adUtilBanner = BannerAdManager(this)
        loaderHelper = ActivityInterstitialLoader(this, binding.loader)

        // The banner loads only when ads are on and a banner unit id is set. Otherwise the shimmer
        // placeholder and the ad view are both removed from the layout.
        if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()){
            adUtilBanner.loadBanner(binding.adView, binding.shimmerLayout)
        }
        else{
            binding.shimmerLayout.visibility = View.GONE
            binding.adView.visibility = View.GONE
        }

        // Both buttons use the same listener class and are told apart by the int passed in.
        binding.addButton.setOnClickListener(SetalertClickListener(this, 0))

        binding.backButton.setOnClickListener(SetalertClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        sharedPref= SharedPrefHelper(this)
        // A new adapter is built on every resume, so the list picks up alert apps saved while
        // another screen was open.
        adapter= AlertAppsAdapter(this)

        binding.appsList.adapter = adapter
        // The cast relies on the stored list being mutable, and this same list instance is later
        // handed to the adapter.
        appInfoList=sharedPref.alertApps as MutableList<Apps>
        Log.d(logTag, "initData: app nu list$appInfoList")

        if (sharedPref.isDarkMode){
            binding.noDataImage.setImageResource(R.drawable.nodata_black)
        }else{
            binding.noDataImage.setImageResource(R.drawable.nodata_white)
        }


        // An empty list shows the no-data image in the dark or light variant chosen above.
        // Otherwise the image is hidden and the adapter receives the items.
        if (appInfoList.size>0){
            binding.noDataImage.visibility=View.GONE
            val filteredList = appInfoList as MutableList<Apps>
            adapter.items = filteredList as MutableList<Any>
            adapter.notifyItemRangeChanged(filteredList.size, appInfoList.size)
        }else{
            binding.noDataImage.visibility=View.VISIBLE
        }


        // This filter only feeds the log line that follows.
        val filteredAlertApps = appInfoList.filter { it.isAlert}
        Log.d(logTag, "initData: alert count${filteredAlertApps.size}")

        // The service is needed only while at least one app is saved. It is started unless a
        // running service already has DataUsageService's class name.
        if (appInfoList.isNotEmpty()) {
            var isMyServiceRunning = false
            val manager: ActivityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (DataUsageService::class.java.name == service.service.className) {
                    isMyServiceRunning = true
                    break
                }
            }
            if (!isMyServiceRunning) {
                val service = Intent(this, DataUsageService::class.java)
                // On O and later the service goes through ContextCompat.startForegroundService; earlier
                // versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this,service)
                } else {
                    this.startService(service)
                }
            }
        }

    }

    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection with a fixed op code, the process uid
     * and the package name. Returns whether the resulting mode is MODE_ALLOWED.
     */
    fun checkAppOpAllowed(context: Context): Boolean {
        try {
            val appOps = context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            ).invoke(
                appOps,
                10021,
                Process.myUid(),
                context.packageName
            ) as Int
            // Any exception, such as the method being absent or the cast failing, returns true, so
            // callers proceed.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.d("Exception", e.toString())
            return true
        }
    }

    /**
     * Works like checkAppOpAllowed, but looks up the declared method and passes a different op
     * code and the Binder calling uid. It also returns true on any exception, so the nullable
     * result is never null in the shown code.
     */
    fun checkHiddenAppOpAllowed(context: Context): Boolean? {
        try {
            val appOps = context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
                .invoke(appOps, 10020, Binder.getCallingUid(), context.packageName) as Int
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Nothing happens unless both checks pass or throw. When they do and the app cannot draw
     * overlays, ads are switched off and the overlay permission screen opens. Otherwise app
     * selection opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == overlayRequestCode) {
            if (checkAppOpAllowed(this)) {
                if (checkHiddenAppOpAllowed(this)!!) {
                    val intent: Intent = if (!Settings.canDrawOverlays(this)) {
                        (application as MyApplication).adEnabled = false
                        Intent(this, OverlayPermissionActivity::class.java)
                    } else {
                        Intent(this, SelectAppActivity::class.java)
                    }
                    startActivity(intent)
                }
            }
        }
    }

}
