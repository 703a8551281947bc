/*
 * Shows every launcher-visible app so the user can pick which ones to track. It also sets up a
 * banner and an interstitial loader bound to the layout's loader view. onCreate builds one Apps
 * entry per launcher package with default settings. It then copies the selection, limit, alert,
 * deleted and list values saved in SharedPrefHelper for the same package onto that entry, and
 * gives the merged list to SelectAppsAdapter. The back and done buttons share
 * SelectAppClickListener, told apart by the index 0 or 1.
 */
package com.calderio.activity.tracker.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.ActivityInterstitialLoader
import app.ads.BannerAdManager
import app.alert.adapter.SelectAppListener
import app.alert.adapter.SelectAppsAdapter
import androidx.appcompat.app.AppCompatActivity
import app.click.SelectAppClickListener
import config.AdConfig
import app.databinding.AppPickerBindingBase
import prefs.SharedPrefHelper
import app.util.AppHelper
import app.util.InstalledAppsHelper
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.Apps

class SelectAppActivity : AppCompatActivity(),  SelectAppListener {
    lateinit var binding: AppPickerBindingBase
    lateinit var sharedPref: SharedPrefHelper
    private lateinit var adUtilBanner: BannerAdManager
    lateinit var appsAdapter: SelectAppsAdapter
    @JvmField val tag = "selectedapp===="
    var packageNames = java.util.ArrayList<String>()
    private val appInfoList = arrayListOf<Apps>()
    @JvmField val selectedList = arrayListOf<Apps>()
    /**
     * Holds the saved app list from preferences, which is the source for the merge step.
     */
    var sessionApps: MutableList<Apps> = arrayListOf()

    lateinit var  loaderHelper: ActivityInterstitialLoader
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPrefHelper(this)
        AppHelper.setAppLocale(this, sharedPref.getLanguage())
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_app)
        adUtilBanner = BannerAdManager(this)
        loaderHelper = ActivityInterstitialLoader(this, binding.loader)

        // A banner loads only when ads are enabled and a banner id exists. Otherwise the
        // placeholder and the ad view are hidden.
        if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()) {
            adUtilBanner.loadBanner(binding.adView, binding.shimmarlay)
        } else {
            binding.shimmarlay.visibility = View.GONE
            binding.adView.visibility = View.GONE
        }
        sharedPref = SharedPrefHelper(this)
        appsAdapter = SelectAppsAdapter(this)
        binding.rvApps.adapter = appsAdapter
        val packageListHelper = InstalledAppsHelper(this, 5)
        packageNames = packageListHelper.getLauncherPackages()
        sessionApps = sharedPref.getAppsList() as MutableList<Apps>
        // Each launcher package gets a default entry: its label, "1 hr 1 min", the fixed flag
        // values shown and a null days list.
        for (item in packageNames) {
            appInfoList.add(Apps(item,
                    packageListHelper.getAppLabel(item), "1 hr 1 min",
                    false, true,
                    false, false, null))

        }
        // Every installed entry is compared with every saved entry. When a package appears more
        // than once in the saved list, the values from the last match remain.
        for (app in appInfoList) {
            for (saved in sessionApps) {
                if (saved.getApppackage() == app.getApppackage()) {
                    app.setAppselected(saved.getAppselected())
                    app.setApplimittime(saved.getApplimittime())
                    app.setAlert(saved.isAlert)
                    app.setDeleted(saved.isDeleted)
                    app.setList(saved.getList())
                }
            }

        }
        Log.d(tag, "initData: session list $sessionApps")
        Log.d(tag, "initData: first apps list $appInfoList")
        // The merged list is cast to MutableList<Any> to fit the adapter's items type.
        appsAdapter.items = appInfoList as MutableList<Any>
        val size = appInfoList.size
        // The change notice covers the whole range, from 0 to the list size, so every row is bound
        // with the merged values.
        appsAdapter.notifyItemRangeChanged(0, size)
        binding.back.setOnClickListener(

                SelectAppClickListener(this, 0)
        )
        binding.done.setOnClickListener(
                SelectAppClickListener(this, 1)
        )
    }

    companion object {
        const val defaultValue = 0
    }






}
