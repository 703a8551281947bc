/*
 * Shows the splash and decides which screen follows it. onCreate finishes a duplicate launcher
 * instance at once. A normal launch applies the saved night mode, logo animation, rate flag and
 * locale. Both kinds of launch then schedule navigateNext on a single background thread after 3500
 * ms and, when online, send a consent info update request. fetchRemoteConfig hands its fetch
 * result to SplashRemoteConfigListener, and navigated keeps navigateNext to one navigation
 * whichever of these paths reaches it first.
 */
package com.calderio.activity.tracker.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.ads.NativeAdManager
import core.AdManager
import androidx.appcompat.app.AppCompatActivity
import app.click.SplashRemoteConfigListener
import app.consent.SwitchCallback
import app.databinding.SplashBinding
import app.callback.ConsentCallback
import prefs.SharedPrefHelper
import app.privacy.ConsentHelper
import app.util.AppHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.myapp.MyApplication
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {

    lateinit var binding: SplashBinding
    lateinit var sharedPref: SharedPrefHelper
    private lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    private lateinit var sharedPreferences: SharedPreferences
    @JvmField var appOpenAd: AppOpenAd? = null
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var scheduledIntent: ScheduledFuture<*>
    @JvmField var consentChecked: Boolean = false
    /**
     * Set once by navigateNext. compareAndSet makes the check and the set a single step between
     * the scheduler thread and any main-thread caller.
     */
    private val navigated = AtomicBoolean()
    @JvmField var startupPending = true
    /**
     * Single thread that runs the delayed navigateNext and is shut down in onDestroy.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    lateinit var consentHelper: ConsentHelper
    @JvmField val logTag="splashPermission===="

    fun navigateNext() {
        // Only the first call of a live splash navigates: not the scheduler after the remote-config
        // path, nor a splash finished at once or recreated for the night mode.
        if (isFinishing || isDestroyed || !navigated.compareAndSet(false, true)) return
        val intent: Intent

         // Screens come in order: language choice until languageshowfirst is set, then the
         // permission screen while usage-stats access is not allowed. After that, HomeActivity
         // opens if syncdata is set, else SyncDataActivity. Example: language chosen, usage access
         // granted and syncdata false leads to SyncDataActivity.
         if (!sharedPref.preferences.getBoolean("languageshowfirst", false)) {
            intent = Intent(this, LanguageActivity::class.java)
        }else{
            val appOpsManager = applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            if (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), applicationContext.packageName)!= AppOpsManager.MODE_ALLOWED) {
                (application as MyApplication).adEnabled = false
                intent = Intent(this, PermissionActivity::class.java)
            }else {
                if (sharedPref.preferences.getBoolean("syncdata", false)) {
                    intent = Intent(this, HomeActivity::class.java)
                } else {
                    intent = Intent(this, SyncDataActivity::class.java)
                }
            }
         }
        startActivity(intent)

        // finish keeps the splash off the back stack, and AdManager.isReady is set only after it.
        finish()
        AdManager.isReady=true
    }

    /**
     * A zero minimum fetch interval makes every call fetch from the server instead of serving
     * cached values. Defaults from R.xml.myconfigvalues cover keys the fetch leaves unset.
     */
    fun fetchRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setDefaultsAsync(R.xml.myconfigvalues)
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate().addOnCompleteListener(SplashRemoteConfigListener(this))

    }

    companion object{
        const val NO_REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPref = SharedPrefHelper(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
        sharedPreferencesEditor = sharedPreferences.edit()

        AdManager.adUtilNative = NativeAdManager(this)

        // A launcher MAIN intent reaching a splash that is not the task root means the task
        // already exists, so this copy closes. It skips the theme, rate and locale setup, but the
        // timer and consent request below still run.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action.equals(Intent.ACTION_MAIN, false)) {
            finish()
        }
        else{
            // Night mode and the logo animation follow the saved darkmode flag, which is then
            // written back with the same value.
            if (sharedPref.isDarkMode){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                sharedPref.editor.putBoolean("darkmode", true).apply()
                sharedPref.editor.commit()
                binding.logo.setAnimation(R.raw.logo_black)
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                sharedPref.editor.putBoolean("darkmode", false).apply()
                sharedPref.editor.commit()
                binding.logo.setAnimation(R.raw.logo)
            }

            // Until ratedone is set, the rate flag is reset to false on every launch.
            if (!sharedPref.preferences.getBoolean("ratedone", false)) {
                sharedPref.editor.putBoolean("rate", false).apply()
                sharedPref.editor.commit()
            }

            AppHelper.setAppLocale( this,sharedPref.language)
        }

        Log.e(logTag, "scheduleIntent: start" )
        // This timer navigates even if neither the consent path nor the remote-config path ever
        // completes.
        scheduledIntent = scheduler.schedule({
            navigateNext() }, 3500L, TimeUnit.MILLISECONDS)


        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline, so no consent request is made.
        val isConnected: Boolean = networkInfo?.isConnectedOrConnecting == true

            if (isConnected==true){

                consentHelper = ConsentHelper(this)

                val callback = ConsentCallback(this, 19)
                val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

                // Consent info is requested with under-age tagging off, and the results go to the
                // callback objects built just above.
                consentHelper.consentInformation.requestConsentInfoUpdate(
                    consentHelper.activity as Activity,
                    params,
                    SwitchCallback(7, consentHelper, callback),
                    ConsentCallback(callback, 21)
                )
            }

    }

    /**
     * Every resume switches app ads off and marks AdManager as ready.
     */
    override fun onResume() {
        super.onResume()
        (application as MyApplication).adEnabled = false
        AdManager.isReady=true
    }

    override fun onDestroy() {
        // A navigation still pending runs as a no-op on a destroyed splash; then the thread ends.
        scheduler.shutdown()
        super.onDestroy()
    }
}
