/*
 * Decides, for an activity, whether to load a Google interstitial ad or let the caller go on at
 * once. showInterstitial checks the configured ad unit, the ads switch and the network, in that
 * order, and then consults the click counter in AdConfig. FragmentInterstitialLoader shares that
 * counter, so both loaders draw on one countdown.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import config.AdConfig

class ActivityInterstitialLoader(@JvmField val activity: Activity, @JvmField val container: LinearLayout) {
    @JvmField val tag = "inter===="
    val adRequest: AdRequest = AdRequest.Builder().build()
    @JvmField var interstitialAd: InterstitialAd? = null

    fun showInterstitial(callback: ActivityAdCallback) {
        // The ads status is only logged once an ad unit id is configured
        if (AdConfig.googleInterstitial.isNotEmpty()) Log.d(tag, "init: ads_status${AdConfig.adsEnabled}")
        if (AdConfig.googleInterstitial.isEmpty() || !AdConfig.adsEnabled) {
            container.visibility = View.GONE
            callback.proceed()
            return
        }
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION") val activeNetwork = connectivityManager.activeNetworkInfo

        // A network that is still connecting counts as online. With no network, the container is
        // hidden and the caller proceeds without an ad.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
            container.visibility = View.GONE
            callback.proceed()
            return
        } else {
            Log.d(tag, "init: click count${AdConfig.clickCount}")
            container.visibility = View.VISIBLE

            // An ad is only loaded when the click counter has run down; otherwise it counts down
            if (AdConfig.clickCount == 0) {
                // The counter is reset before the load. With a clickLimit of 3, the next three
                // calls count it down from 3 to 0 and proceed, and the fourth call loads again.
                AdConfig.clickCount = AdConfig.clickLimit
                // proceed is not called here. The caller's callback goes to the load callback with
                // kind 0, and the container stays visible.
                InterstitialAd.load(activity, AdConfig.googleInterstitial, adRequest,InterstitialLoadCallback(0, this, callback)
                )
            } else {
                container.visibility = View.GONE
                AdConfig.clickCount -= 1
                callback.proceed()
            }
        }
    }

    companion object {
        @JvmField var loaded = false
    }
}
