/*
 * Shows an editor for one app's alert settings, built from a serialized Apps object passed in the
 * "apps" intent extra. onCreate fills the day checkboxes, alert switch, app name and hour and
 * minute pickers from that object, then wires the buttons. Picker changes go into IntRef holders
 * that the save listener receives. The same Apps instance is shared through an ObjectRef with the
 * save, delete and toggle listeners. A banner ad loads only when ads are enabled and a banner ID
 * is configured.
 */
package com.calderio.activity.tracker.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import app.ads.ActivityInterstitialLoader
import app.ads.BannerAdManager
import app.click.AppClickListener
import app.click.AlertToggleListener
import app.click.ClickDispatcher
import app.click.SaveAlertClickListener
import config.AdConfig
import app.databinding.AlarmEditBaseBinding
import androidx.appcompat.app.AppCompatActivity
import json.AppsJsonConverter
import prefs.SharedPrefHelper
import app.util.AppHelper

import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.model.Apps
import kotlin.jvm.internal.Ref

class EditActivity : AppCompatActivity(){
    lateinit var sharePref: SharedPrefHelper
    lateinit var binding: AlarmEditBaseBinding
    val selectedDays = ArrayList<Any>()
    val appsToSave = ArrayList<Any>()
    lateinit var adUtilBanner:BannerAdManager
    lateinit var loader: ActivityInterstitialLoader
    /**
     * Returns the lateinit loader, so reading it before onCreate assigns loader throws.
     */
    val adUtilIntertitial: ActivityInterstitialLoader get() = loader

    val tag = "editActivity============"
    /**
     * Set from the "isadded" extra, which falls back to false when absent.
     */
    var isAdded = false

    companion object {
        const val DEFAULT_INT = 0
        const val FLAG = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        sharePref = SharedPrefHelper(this)

        // Runs before setContentView, so the locale is applied before the layout is inflated.
        AppHelper.setAppLocale(this,sharePref.getLanguage())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit)
        // Built after binding because it needs binding.loaderLayout.
        loader = ActivityInterstitialLoader(this@EditActivity, binding.loaderLayout)
        adUtilBanner = BannerAdManager(this@EditActivity)


       if (AdConfig.adsEnabled && AdConfig.googleBanner.isNotEmpty()) {
            adUtilBanner.loadBanner(binding.adContainer, binding.shimmer)
        } else {
            // Both the shimmer and the container are hidden, so no empty ad area is left on
            // screen.
            binding.shimmer.visibility = View.GONE
            binding.adContainer.visibility = View.GONE
        }

        val converter = AppsJsonConverter()
        val deserializedApps = converter.deserialize(Apps::class.java,intent.getStringExtra("apps"))
        val list = deserializedApps.list
        isAdded = intent.getBooleanExtra("isadded",false)

        val typeface = ResourcesCompat.getFont(this, R.font.bold)
        binding.hourPicker.setSelectedTypeface(typeface)
        binding.minutePicker.setSelectedTypeface(typeface)

        Log.d(tag, "initData: string list$list")
        // Each day is matched exactly and on its own. For a list of "monday" and "friday", only
        // those two boxes are checked. Days not in the list keep the layout's default state.
        if (list.isNotEmpty()) {
            if (list.contains("sunday")) {
                binding.checkBoxSunday.isChecked = true
            }
            if (list.contains("monday")) {
                binding.checkBoxMonday.isChecked = true
            }
            if (list.contains("tuesday")) {
                binding.checkBoxTuesday.isChecked = true
            }
            if (list.contains("wednesday")) {
                binding.checkBoxWednesday.isChecked = true
            }
            if (list.contains("thursday")) {
                binding.checkBoxThursday.isChecked = true
            }
            if (list.contains("friday")) {
                binding.checkBoxFriday.isChecked = true
            }
            if (list.contains("saturday")) {
                binding.checkBoxSaturday.isChecked = true
            }

        }

        val limitText = deserializedApps.applimittime
        val separator = " "
        // With three space-separated tokens such as "2 _ 30", index 0 gives hour 2 and index 2
        // gives minute 30, and the middle token is never read. Fewer than three tokens fail at
        // index 2, and a non-numeric token fails in toInt.
        val strings: List<String> = separator.toRegex().split(limitText)
        // only trailing empty parts are dropped, so the positions of the values stay fixed
        val limitedTime = strings.dropLastWhile { it.isEmpty() }.toTypedArray()

        val isOn = deserializedApps.isAlert
        binding.alertSwitch.isChecked = isOn
        // The label follows the same isAlert flag as the switch.
        val text = if (deserializedApps.isAlert) getString(R.string.o_n_) else getString(R.string.o_f_)
        binding.switchLabel.text = text
        val labelText = deserializedApps.appname
        binding.appName.text = labelText

        // The ranges are set before the values, so the loaded hour must fall within 0 to 23 and
        // the minute within 0 to 59.
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = 23
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = 59
        binding.hourPicker.value = limitedTime[0].toInt()
        binding.minutePicker.value = limitedTime[2].toInt()
        // The holders start at the loaded time, so saving without touching the pickers keeps it.
        // The listeners below update them on each change.
        val selectedHour = Ref.IntRef().apply { element = limitedTime[0].toInt() }
        val selectedMinute = Ref.IntRef().apply { element = limitedTime[2].toInt() }
        // The save, delete and toggle listeners all hold this one ref, so changing its element is
        // seen by all three.
        val appsRef = Ref.ObjectRef<Apps?>().apply { element = deserializedApps }
        binding.hourPicker.setOnValueChangedListener { _, _, newVal ->
            selectedHour.element = newVal
        }
        binding.minutePicker.setOnValueChangedListener { _, _, newVal ->
            selectedMinute.element = newVal
        }


        binding.backButton.setOnClickListener(ClickDispatcher(this,2))
        // the picked hour and minute are read when the click happens
        binding.saveButton.setOnClickListener { view ->
            SaveAlertClickListener(this,selectedHour,selectedMinute,appsRef).onClick(view)
        }
        binding.deleteButton.setOnClickListener(AppClickListener(this,appsRef,0))
        binding.alertSwitch.setOnCheckedChangeListener(AlertToggleListener(this,appsRef))

    }
}
