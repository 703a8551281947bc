/*
 * Handles every click on the language screen, choosing the action by type. Type 0 goes back, type
 * 2 confirms, and every other value clears all boxes and checks one language, with values outside
 * 0 to 9 selecting French. Confirming stores the chosen code under "language" and applies it as
 * the app locale. It then picks the next screen from the usage-stats permission state and the
 * "syncdata" flag, starts that screen, finishes this one and sets "languageshowfirst".
 */
package app.click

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

class LanguageClickListener(
    private val activity: LanguageActivity,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressed()

            1 -> activity.apply {
                // Clearing first leaves a single box checked, which the confirm branch depends on
                // because it takes the first checked box in its fixed order.
                uncheckAllLanguages()
                binding.rdItalianButton.isChecked = true
            }

            2 -> {
                activity.apply {
                    // The first checked box in this order wins. If none is checked,
                    // selectedLanguage keeps its earlier value.
                    val code: String? = when {
                        binding.rdEnglishButton.isChecked -> "en"

                        binding.rdPortugueseButton.isChecked -> "pt"

                        binding.rdSpanishButton.isChecked -> "es"

                        binding.rdIndonesianButton.isChecked -> "in"

                        binding.rdChineseButton.isChecked -> "zh"

                        binding.rdHindiButton.isChecked -> "hi"

                        binding.rdGermanButton.isChecked -> "de"

                        binding.rdFrenchButton.isChecked -> "fr"

                        binding.rdItalianButton.isChecked -> "it"
                        else -> null
                    }
                    code?.let { selectedLanguage = it }
                    sharedPref.apply {
                        // The stored value is activity.selectedLanguage, so the code just found is
                        // written, or the earlier value when no box matched.
                        val languageCode = activity.selectedLanguage
                        editor.putString("language", languageCode)
                        // apply queues an asynchronous write, and commit then writes synchronously
                        // before returning.
                        editor.apply()
                        editor.commit()
                        // getLanguage reads the value back from sharedPref, so the locale set
                        // below uses what was just stored rather than code directly.
                        Log.d(
                            activity.logTag, "initData: before $languageCode"
                        )
                        //set Locale
                        AppHelper.setAppLocale(
                            activity, getLanguage()
                        )
                        Log.d(
                            activity.logTag, "initData: after" + getLanguage()
                        )
                        // run returns the Intent built by the if/else, since each branch ends in
                        // an Intent expression. The apply block that follows starts that Intent.
                        activity.run {
                            val appOpsManager =
                                activity.applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                            // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and
                            // any other mode all lead to PermissionActivity.
                            val mode = appOpsManager.checkOpNoThrow(
                                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                                activity.applicationContext.packageName
                            )
                            // Without the permission, adEnabled on the application object is
                            // turned off before routing to PermissionActivity.
                            if (mode != AppOpsManager.MODE_ALLOWED) {
                                (application as MyApplication).adEnabled = false
                                Intent(
                                    this, PermissionActivity::class.java
                                )
                            } else {
                                // A missing "syncdata" key counts as false and sends the user to
                                // SyncDataActivity. Only a stored true goes to HomeActivity.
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
                            // The next screen is started before this one finishes, so the language
                            // screen is not left behind it.
                            activity.startActivity(this)
                            activity.finish()
                            sharedPref.editor.apply {
                                // The flag is set only after a confirm, whichever of the three
                                // screens comes next.
                                putBoolean("languageshowfirst", true)
                                apply()
                                commit()
                            }
                        }
                    }
                }
            }

            // Types 3 to 9 and the else branch repeat the type 1 pattern, each checking its own
            // box.
            3 -> activity.apply {
                uncheckAllLanguages()
                binding.rdEnglishButton.isChecked = true
            }

            4 -> activity.apply {
                uncheckAllLanguages()
                binding.rdPortugueseButton.isChecked = true
            }

            5 -> activity.apply {
                uncheckAllLanguages()
                binding.rdSpanishButton.isChecked = true
            }

            6 -> activity.apply {
                uncheckAllLanguages()
                binding.rdIndonesianButton.isChecked = true
            }

            7 -> activity.apply {
                uncheckAllLanguages()
                binding.rdChineseButton.isChecked = true
            }

            8 -> activity.apply {
                uncheckAllLanguages()
                binding.rdHindiButton.isChecked = true
            }

            9 -> activity.apply {
                uncheckAllLanguages()
                binding.rdGermanButton.isChecked = true
            }

            else -> activity.apply {
                // Every type not matched above ends here, including negatives and values over 9.
                uncheckAllLanguages()
                binding.rdFrenchButton.isChecked = true
            }

        }
    }
}
