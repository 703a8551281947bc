package app.click

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import android.view.View
import app.util.AppHelper
import com.calderio.activity.tracker.activity.HomeActivity
import com.calderio.activity.tracker.activity.LanguageActivity
import com.calderio.activity.tracker.activity.PermissionActivity
import com.calderio.activity.tracker.activity.SyncDataActivity
import com.calderio.activity.tracker.myapp.MyApplication

/**
 * type selects the action. 0 goes back, 2 confirms, and 1 and 3 to 9 each select one language. Any
 * other value selects French.
 */
class LanguageClickListener(
    private val activity: LanguageActivity,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressed()

            1 -> activity.apply {
                uncheckAllLanguages()
                binding.checkItalian.isChecked = true
            }

            2 -> {
                activity.apply {
                    // The first checked box in this order wins. If none is checked, str keeps its
                    // earlier value.
                    val code: String? = when {
                        binding.checkEnglish.isChecked -> "en"

                        binding.checkPortuguese.isChecked -> "pt"

                        binding.checkSpanish.isChecked -> "es"

                        // Indonesian uses the code "in", not "id".
                        binding.checkIndonesian.isChecked -> "in"

                        binding.checkChinese.isChecked -> "zh"

                        binding.checkHindi.isChecked -> "hi"

                        binding.checkGerman.isChecked -> "de"

                        binding.checkFrench.isChecked -> "fr"

                        binding.checkItalian.isChecked -> "it"
                        else -> null
                    }
                    code?.let { str = it }
                    sharedPref.apply {
                        val languageCode = activity.str
                        // Both apply() and commit() run. commit() blocks until the write finishes
                        // before the locale is set from getLanguage().
                        editor.putString("language", languageCode)
                        editor.apply()
                        editor.commit()
                        Log.d(
                            activity.logTag, "initData: before $languageCode"
                        )
                        //set Locale
                        AppHelper.setAppLocale(
                            activity as Activity, getLanguage()
                        )
                        Log.d(
                            activity.logTag, "initData: after" + getLanguage()
                        )
                        // Usage access decides the next screen. Without it, ads are turned off and
                        // PermissionActivity opens. With it, HomeActivity opens if data was
                        // synced, otherwise SyncDataActivity.
                        activity.run {
                            val appOpsManager =
                                activity.applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                            // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED
                            // counts as granted; default or ignored modes lead to the permission
                            // screen.
                            val mode = appOpsManager.checkOpNoThrow(
                                "android:get_usage_stats", Process.myUid(),
                                activity.applicationContext.packageName
                            )
                            if (mode != AppOpsManager.MODE_ALLOWED) {
                                (application as MyApplication).adEnabled = false
                                Intent(
                                    this, PermissionActivity::class.java
                                )
                            } else {
                                val isSynced = sharedPreferences.getBoolean("syncdata", false)
                                if (isSynced) {
                                    Intent(
                                        this,
                                        HomeActivity::class.java
                                    )
                                } else {
                                    Intent(
                                        this,
                                        SyncDataActivity::class.java
                                    )
                                }
                            }
                        }.apply {
                            // The chosen Intent is started and this screen closes.
                            // languageshowfirst is written only after that, marking that a
                            // language has been picked.
                            activity.startActivity(this)
                            activity.finish()
                            sharedPref.editor.apply {
                                putBoolean("languageshowfirst", true)
                                apply()
                                commit()
                            }
                        }
                    }
                }
            }

            3 -> activity.apply {
                uncheckAllLanguages()
                binding.checkEnglish.isChecked = true
            }

            4 -> activity.apply {
                uncheckAllLanguages()
                binding.checkPortuguese.isChecked = true
            }

            5 -> activity.apply {
                uncheckAllLanguages()
                binding.checkSpanish.isChecked = true
            }

            6 -> activity.apply {
                uncheckAllLanguages()
                binding.checkIndonesian.isChecked = true
            }

            7 -> activity.apply {
                uncheckAllLanguages()
                binding.checkChinese.isChecked = true
            }

            8 -> activity.apply {
                uncheckAllLanguages()
                binding.checkHindi.isChecked = true
            }

            9 -> activity.apply {
                uncheckAllLanguages()
                binding.checkGerman.isChecked = true
            }

            else -> activity.apply {
                uncheckAllLanguages()
                binding.checkFrench.isChecked = true
            }

        }
    }
}
