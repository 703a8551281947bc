/*
 * Applies the same interstitial gating as ActivityInterstitialLoader, but for a fragment, and gets
 * its context from the fragment's host activity. It reads and writes the same AdConfig click
 * counter, so calls from activities and fragments count down together.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import config.AdConfig

class FragmentInterstitialLoader(@JvmField val fragment: Fragment, @JvmField val container:LinearLayout){
    @JvmField val tag = "inter===="
    val adRequest: AdRequest = AdRequest.Builder().build()
    @JvmField var interstitialAd: InterstitialAd? = null

    fun showInterstitial(callback: FragmentAdCallback) {
        // Unlike the activity loader, this one logs the counter on every call, before the ad unit
        // and ads switch are checked.
        Log.d(tag, "init: click count${AdConfig.clickCount}")
        if (AdConfig.googleInterstitial.isEmpty()||!AdConfig.adsEnabled) {
            container.visibility = View.GONE
            callback.proceed()
            return
        }
        val connectivityManager =
            fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION") val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
            container.visibility = View.GONE
            callback.proceed()
            return
        } else {
            container.visibility=View.VISIBLE

            // An ad is only loaded when the click counter has run down; otherwise it counts down
            if (AdConfig.clickCount==0) {
                AdConfig.clickCount=AdConfig.clickLimit
                // The load callback gets kind 1 along with the caller's callback, which is not
                // called here.
                InterstitialAd.load(
                        fragment.requireActivity(), AdConfig.googleInterstitial, adRequest, InterstitialLoadCallback(1,this,callback))
            } else {
                container.visibility = View.GONE
                AdConfig.clickCount-=1
                callback.proceed()
            }

        }

    }
    companion object {
        @JvmField var loaded = false
    }
}
