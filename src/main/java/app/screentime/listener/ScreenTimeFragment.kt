/*
 * Shows per-app screen time for one day, one hour or a week-based range, with a bar chart of
 * totals and a searchable app list. onCreateView sets up the ad area, the list layout and the
 * adapter, starts UsageLoadTask and loadUsageRange, then wires the listeners. loadUsageRange turns
 * period and dayOffset into a start and end time in milliseconds, asks MainViewModel for that
 * range, and observes UsageList again. refreshChart and the chart's selection listener read the
 * shared usageList, dateLabels, period, dayOffset and currentHour to highlight a bar and set the
 * date and total texts. List taps wait for an interstitial before opening the app or the edit
 * screen, and onActivityResult resumes the edit flow once the permission checks pass.
 */
package app.screentime.listener

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calderio.activity.tracker.R
import com.calderio.activity.tracker.activity.EditActivity
import com.calderio.activity.tracker.activity.OverlayPermissionActivity
import com.calderio.activity.tracker.model.AppModel
import com.calderio.activity.tracker.model.Apps
import com.calderio.activity.tracker.model.TotalusageData
import com.calderio.activity.tracker.myapp.MyApplication
import app.alert.adapter.AppListAdapter
import app.alert.adapter.OnEmptyListener
import app.alert.adapter.OnIntentClickListener
import app.alert.adapter.OnTimerClickListener
import app.ads.FragmentAdCallback
import app.ads.FragmentInterstitialLoader
import app.click.UsageLoadTask
import app.databinding.ScreenTimeBinding
import app.util.AppHelper
import app.chart.ChartSelectListener
import core.AdManager
import prefs.SharedPrefHelper
import app.viewmodel.MainViewModel
import config.AdConfig
import json.AppsJsonConverter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("RestrictedApi")
class ScreenTimeFragment : Fragment(),OnTimerClickListener, OnIntentClickListener,OnEmptyListener{

  lateinit var mainViewModel: MainViewModel
  lateinit var binding: ScreenTimeBinding
  lateinit var packageManager: PackageManager
  lateinit var screenTimeAdapter: AppListAdapter
  lateinit var sharedPref: SharedPrefHelper
  /**
   * Last bar tapped on the chart, stored by onValueSelected together with selectedHighlight.
   */
  var selectedEntry: Entry? = null
  var selectedHighlight: Highlight? = null
  /**
   * Total in milliseconds of the bar currently described by the texts, set by onValueSelected and
   * refreshChart; 0 when there is no data.
   */
  @JvmField var selectedUsageTime = 0L
  @JvmField val logTag = "screentimefrg======== "
  lateinit var mContext: Context
  /**
   * The three period values are compared with == in loadUsageRange, refreshChart and the chart
   * listener, so period must hold one of them.
   */
  @JvmField val periodDay = "day"
  @JvmField val periodWeek = "week"
  @JvmField val periodHour = "hour"
  @JvmField var period = periodDay
  /**
   * Replaced with the stored list each time openEditScreen runs.
   */
  var appsList: MutableList<Apps> = ArrayList()
  /**
   * One entry per chart bar: a bar's x value and a dateLabels position are both used as indexes
   * into this list.
   */
  var usageList: MutableList<TotalusageData> = ArrayList()
  /**
   * Week lookups format a day as "d MMM" and search this list with indexOf, so a day counts as
   * found only if its label matches exactly.
   */
  val dateLabels: ArrayList<String> = ArrayList()

  lateinit var appModel: AppModel

  /**
   * Days back from today: 0 is today, 1 is yesterday. loadUsageRange and refreshChart subtract it
   * from the current date.
   */
  var dayOffset = 0
  /**
   * Hour of day (0 to 23), taken when the fragment is created. It is the hour queried in hour mode
   * and the usageList index that refreshChart reads there.
   */
  @JvmField var currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
  /**
   * refreshChart hides the previous button once dayOffset equals totalDays - 1, the oldest loaded
   * day.
   */
  var totalDays = 0

  /**
   * Created in onCreateView. Each click callback runs through showInterstitial, and its real work
   * sits in proceed().
   */
  lateinit var adUtilIntertitial: FragmentInterstitialLoader

  /**
   * Only logs. mContext is set in onAttach(Context), which onCreateView depends on.
   */
  override fun onAttach(activity: Activity) {
    Log.d(logTag, "onAttach: ")
    super.onAttach(activity)
  }
  override fun onCreateView(
    layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Any failure while reading the stored language or applying the locale is swallowed, and the
    // screen builds with the current locale.
    try {
      sharedPref = SharedPrefHelper(requireActivity())
      val language = sharedPref.language
      Log.d(logTag, "onCreate:============== $language")
      AppHelper.setAppLocale(requireActivity(), language)
    } catch (e: Exception) {
    }
// Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_screen_time, viewGroup, false)
    // Replaces the helper made in the try block. This instance, built from mContext, is the one
    // used from here on.
    sharedPref = SharedPrefHelper(mContext)
    // A native ad is requested only when ads are enabled and an ad id is set. Otherwise the
    // shimmer placeholder and the ad container are both hidden.
    if (AdConfig.adsEnabled && AdConfig.googleNative.isNotEmpty()){
      val adContainer = binding.adViewContainer
      AdManager.adUtilNative.showNativeAd(adContainer,mContext,binding.shimmerLayout)
    }else{
      binding.shimmerLayout.visibility=View.GONE
      binding.adViewContainer.visibility=View.GONE

    }
    // Needs binding.loaderLayout, so it must be created after inflation.
    adUtilIntertitial = FragmentInterstitialLoader(this, binding.loaderLayout)
    binding.showAllText.visibility = View.GONE
    packageManager = mContext.packageManager
    // The stored preference chooses a 3-column grid or a plain list. GridLayoutManager extends
    // LinearLayoutManager, so both fit the declared type.
    var layoutManager: LinearLayoutManager = if (sharedPref.isGridView) {
      GridLayoutManager(mContext, 3)
    } else {
      LinearLayoutManager(mContext)
    }

    binding.appsRecyclerView.layoutManager = layoutManager

    // Each new view starts on today in day mode, whatever was shown before.
    period = periodDay
    dayOffset = 0
    mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    // The fragment acts as the timer, intent and empty listener; the string selects the adapter's
    // screen-time mode.
    screenTimeAdapter = AppListAdapter(mContext, "screentime", this, this, this)
    binding.appsRecyclerView.adapter = screenTimeAdapter
    // At offset 0 the shown day is today, so there is nothing newer to step to.
    binding.nextButton.visibility = View.GONE
    // Start loading data
    UsageLoadTask(this, 4).execute()
    // In day mode the range depends only on dayOffset, so it can be requested before UsageLoadTask
    // has filled usageList.
    loadUsageRange()

    if (sharedPref.isDarkMode) {
      binding.noDataImage.setImageResource(R.drawable.nodata_black)
    } else {
      binding.noDataImage.setImageResource(R.drawable.nodata_white)
    }

    setupListeners()
    return binding.root
  }

  /**
   * Sets up all UI listeners
   */
  private fun setupListeners() {
    // Gaining focus shows the search header; losing focus does not hide it here.
    binding.searchView.setOnQueryTextFocusChangeListener { v: View?, hasFocus: Boolean ->
      if (hasFocus) {
        binding.searchLayout.visibility = View.VISIBLE
      }
    }

    // Back closes the search header, search opens it after the interstitial, close clears the
    // query.
    binding.backButton.setOnClickListener(WeekNavClickListener(this, 0))

    binding.searchButton.setOnClickListener(WeekNavClickListener(this, 1))

    binding.closeButton.setOnClickListener(WeekNavClickListener(this, 2))

    // Submitting keeps the text, drops focus and scrolls the filtered list to the top. Returning
    // false leaves the SearchView's default handling in place.
    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        binding.searchView.setQuery(query, false)
        binding.searchView.clearFocus()
        binding.appsRecyclerView.scrollToPosition(0)
        return false
      }

      override fun onQueryTextChange(newText: String): Boolean {
        // Each change of text re-runs the adapter's filter, so the list follows every keystroke.
        screenTimeAdapter.filter.filter(newText)
        return false
      }
    })

    // A larger dayOffset means further back in time: previous steps back, next steps forward,
    // within the loaded days, redrawing and showing or hiding the arrows.
    binding.previousButton.setOnClickListener(WeekNavClickListener(this, 3))

    binding.nextButton.setOnClickListener(WeekNavClickListener(this, 4))

    binding.showAllText.setOnClickListener {

    }

    // Tab changes go to ChartSelectListener with this fragment.
    binding.tabLayout.addOnTabSelectedListener(ChartSelectListener(this, 0))

    binding.barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
      override fun onValueSelected(e: Entry, h: Highlight) {
        Log.d(
          logTag,
          "onValueSelected: "
        )
        selectedEntry = e
        selectedHighlight = h
        // In day and hour mode the tapped bar's x is used directly as the usageList index: tapping
        // x = 3 shows usageList[3]. Nothing changes if dateLabels is empty.
        if (period == periodDay) {
          if (usageList.isNotEmpty()) {
            if (dateLabels.isNotEmpty()) {

              binding.dateText.text =
                formatDate(usageList[e.x.toInt()].mStartTime, "EEE, MMMM d")
              binding.totalUsageText.text =
                formatUsageTime(usageList[e.x.toInt()].mUsageTime)
              selectedUsageTime = usageList[e.x.toInt()].mUsageTime
            }
          } else {
            // With no data in day mode, the texts fall back to today and the no-usage string.
            binding.dateText.text = formatDate(Calendar.getInstance().timeInMillis, "EEE, MMMM d")
            binding.totalUsageText.text = formatUsageTime(0)
            selectedUsageTime = 0L
          }
        } else if (period == periodHour) {
          if (usageList.isNotEmpty()) {
            if (dateLabels.isNotEmpty()) {
              binding.dateText.text =
                formatDate(usageList[e.x.toInt()].mStartTime, "EEE, MMMM d")
              binding.totalUsageText.text =
                formatUsageTime(usageList[e.x.toInt()].mUsageTime)
              selectedUsageTime = usageList[e.x.toInt()].mUsageTime
            }
          } else {
            binding.totalUsageText.text = formatUsageTime(0)
          }
        } else if (period == periodWeek) {
          // Week mode ignores the tapped entry. It recomputes the day dayOffset back at midnight,
          // formats it as "d MMM" and shows the usageList entry at that label's position. If the
          // label is missing, the texts stay unchanged.
          val calendarStartDate = Calendar.getInstance()
          calendarStartDate.add(Calendar.DATE, -dayOffset)
          calendarStartDate[Calendar.MINUTE] = 0
          calendarStartDate[Calendar.SECOND] = 0
          calendarStartDate[Calendar.HOUR_OF_DAY] = 0
          calendarStartDate[Calendar.MILLISECOND] = 0
          if (usageList.isNotEmpty()) {
            if (dateLabels.isNotEmpty()) {
              val labelIndex = dateLabels.indexOf(
                formatDate(
                  calendarStartDate.timeInMillis,
                  "d MMM"
                )
              )

              if (labelIndex != -1) {
                binding.dateText.text = usageList[labelIndex].mFormatedDate
                binding.totalUsageText.text = formatUsageTime(
                  usageList[labelIndex].mUsageTime
                )
                selectedUsageTime = usageList[labelIndex].mUsageTime
              }
            }
          }
        }
      }

      override fun onNothingSelected() {}
    })
  }

  /**
   * Formats milliseconds to readable time string
   * @param millis Time in milliseconds
   * @return Formatted string (e.g., "2h 30m", "45m"), or the no-usage text for zero
   */
  fun formatUsageTime(millis: Long): String {
    if (millis == 0L) {
      return getString(R.string.no_usage)
    }

    // Hours are truncated and the minutes come from the remainder. 9,000,000 ms gives 2 h and 30
    // min, so "2h 30m"; 3,900,000 ms gives "1h 05m" because minutes are zero-padded; 30,000 ms
    // gives 0 h and 0 min, so "Less than 1m".
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))

    return when {
      hours != 0L -> String.format(
        Locale.getDefault(),
        "%dh %02dm",
        hours.toInt(),
        minutes.toInt()
      )

      minutes != 0L -> String.format(
        Locale.getDefault(),
        "%dm",
        minutes.toInt()
      )


      else -> String.format(Locale.getDefault(), "Less than %dm", 1)
    }
  }


  var pageNumber = 1

  fun formatDate(millis: Long, format: String): String {
    // A new formatter is made on each call, using the device's default locale and time zone, so
    // month names follow the default locale.
    val dateFormat = SimpleDateFormat(format)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    return dateFormat.format(calendar.time)
  }


  fun daysBetween(d1: Date, d2: Date): Int {
    return try {
      // Whole days from d1 to d2, truncated toward zero: 36 hours gives 1, and a d2 earlier than
      // d1 gives a negative count.
      TimeUnit.DAYS.convert(d2.time - d1.time, TimeUnit.MILLISECONDS).toInt()
    } catch (e: Exception) {
      e.printStackTrace()
      0
    }
  }


  // Checks app op 10021 for this app through the hidden checkOpNoThrow method
  fun hasUsageStatsAccess(context: Context): Boolean {
    try {
      val appOps =
        context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
      // Looked up by name with getMethod. Only MODE_ALLOWED counts as granted; any other mode
      // returns false.
      val mode = AppOpsManager::class.java.getMethod(
        "checkOpNoThrow",
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java
      ).invoke(
        appOps, 10021,
        Process.myUid(), context.packageName
      ) as Int
      return mode == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
      Log.d("Exception", java.lang.String.valueOf(e))
      // If the lookup or the call throws, access is reported as granted.
      return true
    }
  }

  // Checks app op 10020 for the calling uid through the hidden checkOpNoThrow method
  fun hasOverlayOpAccess(context: Context): Boolean? {
    try {
      val systemService = context.getSystemService(Context.APP_OPS_SERVICE)
      val appOpsManager = systemService as AppOpsManager
      // Found with getDeclaredMethod. Binder.getCallingUid returns this process's own uid when not
      // handling an incoming IPC call. The result is never null on the paths shown, and any
      // exception yields TRUE.
      val declaredMethod = AppOpsManager::class.java.getDeclaredMethod(
        "checkOpNoThrow",
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        String::class.java
      )
      val mode = declaredMethod.invoke(
        appOpsManager,
        10020,
        Binder.getCallingUid(),
        context.packageName
      ) as Int
      return mode == AppOpsManager.MODE_ALLOWED
    } catch (unused: Exception) {
      return java.lang.Boolean.TRUE
    }
  }





  override fun onDetach() {
    super.onDetach()

  }

  override fun onTimerClick(model: AppModel) {
    adUtilIntertitial.showInterstitial(object :
      FragmentAdCallback {
      override fun proceed() {

        // Saved before the checks, because onActivityResult later opens the edit screen for
        // appModel.
        appModel = model

        if (sharedPref.premiumEnabled || sharedPref.autoenabled) {
        } else {
          val modyearly = sharedPref.yearlyplanModel
          val modlifetime = sharedPref.lifetimeplanModel
          val modmonthly = sharedPref.monthlyplanModel

          if (modyearly.isSubscribed) {
          } else if (modlifetime.isSubscribed) {
          } else if (modmonthly.isSubscribed) {
          } else {
            openEditScreen(model)
          }
        }


      }
    })
  }

  override fun onScreenTimeClick(packageName: String?, startTime: Long?, endTime: Long?) {

    Log.d(logTag, "onClickScreen: $packageName")
    adUtilIntertitial.showInterstitial(object :
      FragmentAdCallback {
      override fun proceed() {

        // packageName must not be null. Apps without a launcher activity return no intent, and
        // then nothing is started.
        val launchIntent =
          mContext.packageManager.getLaunchIntentForPackage(packageName!!)
        launchIntent?.let {
          // Setting flags replaces any flags already on the launch intent, so the app opens in a
          // new task.
          it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(it)
        }
      }
    })

  }

  override fun onNotificationClick(packageName: String?, startTime: Long?, endTime: Long?) {
  }

  override fun onAppLaunchClick(packageName: String?, startTime: Long?, endTime: Long?) {

  }
  /**
   * The shimmer placeholder is hidden in both cases. An empty list shows the no-data image and
   * hides the ad container; a non-empty list shows the ad container.
   */
  override fun onEmptyChanged(empty: Boolean) {
    if (empty) {
      binding.noDataImage.visibility= View.VISIBLE
      binding.shimmerLayout.visibility=View.GONE
      binding.adViewContainer.visibility=View.GONE
    } else {
      binding.noDataImage.visibility=View.GONE
      binding.shimmerLayout.visibility=View.GONE
      binding.adViewContainer.visibility=View.VISIBLE
    }
  }

  companion object {
    const val FLAG_NONE = 0
  }

  override fun onSaveInstanceState(outState: Bundle) {
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Other request codes are ignored.
    when (requestCode) {
      // Request code 2 is the permission editor opened by OverlayPermissionCallback.
      requestCodeOverlay -> if (hasUsageStatsAccess(mContext)) {
        // appModel is assigned in onTimerClick.
        if (hasOverlayOpAccess(mContext)!!) {
          // Reached only when both app-op checks pass. If overlays are still not allowed, ads are
          // switched off in the application and OverlayPermissionActivity opens with isfromother.
          // Otherwise ads are switched back on and the edit screen opens for the saved appModel.
          // If either op check fails, nothing happens.
          if (!Settings.canDrawOverlays(mContext)) {
           (requireActivity().application as MyApplication).adEnabled =false
            startActivity(Intent(mContext,OverlayPermissionActivity::class.java).putExtra("isfromother",true))
          } else{
            (requireActivity().application as MyApplication).adEnabled =true
            openEditScreen(appModel)
          }
        }
      }
    }
  }

  /**
   * Must equal the request code used when the permission editor is launched, or onActivityResult
   * skips the result.
   */
  val requestCodeOverlay=2
  fun loadUsageRange() {

    var startDate: Long? = null
    var endDate: Long? = null

    // Day mode covers the whole local day dayOffset back, from 00:00:00.000 to 23:59:59.999;
    // dayOffset 2 selects the day before yesterday.
    if (period == periodDay) {
      val startCal = Calendar.getInstance()

      startCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
      startCal[Calendar.MINUTE] = 0
      startCal[Calendar.SECOND] = 0
      startCal[Calendar.HOUR_OF_DAY] = 0
      startCal[Calendar.MILLISECOND] = 0

      startDate = startCal.timeInMillis

      val endCal = Calendar.getInstance()
      endCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
      endCal[Calendar.MINUTE] = 59
      endCal[Calendar.SECOND] = 59
      endCal[Calendar.HOUR_OF_DAY] = 23
      endCal[Calendar.MILLISECOND] = 999

      endDate = endCal.timeInMillis

    } else if (period == periodHour) {

      // Hour mode covers one hour, currentHour, on the day dayOffset back: with currentHour 14
      // that is 14:00:00.000 to 14:59:59.999.
      Log.d(logTag, "datecount 10$dayOffset")
      val startCal = Calendar.getInstance()

      startCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
      startCal[Calendar.HOUR_OF_DAY] = currentHour
      startCal[Calendar.MINUTE] = 0
      startCal[Calendar.SECOND] = 0
      startCal[Calendar.MILLISECOND] = 0

      startDate = startCal.timeInMillis

      val endCal = Calendar.getInstance()
      endCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
      endCal[Calendar.HOUR_OF_DAY] = currentHour
      endCal[Calendar.MINUTE] = 59
      endCal[Calendar.SECOND] = 59
      endCal[Calendar.MILLISECOND] = 999


      endDate = endCal.timeInMillis

    } else if (period == periodWeek) {
      // Week mode finds the usageList entry whose label matches the day dayOffset back, falling
      // back to index 0 when there is no match. The range starts at that entry's mStartTime.
      val startCal = Calendar.getInstance()
      startCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
      startCal[Calendar.MINUTE] = 0
      startCal[Calendar.SECOND] = 0
      startCal[Calendar.HOUR_OF_DAY] = 0
      startCal[Calendar.MILLISECOND] = 0
      Log.d("WEEK_DATE", formatDate(startCal.timeInMillis, "d MMM"))

      if (dateLabels.isNotEmpty()) {
        val index = dateLabels.indexOf(formatDate(startCal.timeInMillis, "d MMM"))
        var nextPosition = if (index == -1) 0 else index
        if (usageList.isNotEmpty()) {
          startDate = usageList[nextPosition].mStartTime
          val endCal = Calendar.getInstance()
          // The range ends at 23:59:59.999 on the day before the next entry starts. For the last
          // entry it ends now. If entries start on days 0, 7 and 14, index 1 covers day 7 through
          // the end of day 13.
          if (nextPosition != usageList.size - 1) {
            endCal.timeInMillis = usageList[nextPosition + 1].mStartTime
            endCal.add(Calendar.DAY_OF_MONTH, -1)
            endCal[Calendar.MINUTE] = 59
            endCal[Calendar.SECOND] = 59
            endCal[Calendar.HOUR_OF_DAY] = 23
            endCal[Calendar.MILLISECOND] = 999
          }
          endDate = endCal.timeInMillis
          Log.d("WEEK>>D", "ST " + usageList.size)
        }
      }
    }
    // A load is made only when both bounds were set. In week mode with no labels or no entries,
    // nothing is requested.
    if (startDate != null) {
      if (endDate != null) {
        mainViewModel.loadUsage(startDate,"screentime",endDate)
      }
    }
    try {
      // viewLifecycleOwner throws when no view exists yet or after it is destroyed; the catch then
      // skips the observer.
      if (viewLifecycleOwner != null) {
        // The rows go to the app list through UsageObserver, one observer for the latest range
        // (the earlier one is removed). The chart totals come from UsageLoadTask.
        mainViewModel.UsageList.removeObservers(viewLifecycleOwner)
        mainViewModel.UsageList.observe(viewLifecycleOwner, UsageObserver(this, arrayOf(startDate, endDate)))
      }
    } catch (e: Exception) {

    }

  }

  fun openEditScreen(model: AppModel) {


    // Reads the stored app settings, which are merged into the new Apps object below.
    appsList= sharedPref.appList as MutableList<Apps>

    val selectedDays: MutableList<String> = ArrayList()

    // selectedDays is always empty at this point, so it always gets exactly one entry: today's
    // weekday name.
    if (selectedDays.isEmpty()) {
      val day: Int
      val calendar= Calendar.getInstance()
      day = calendar[Calendar.DAY_OF_WEEK]
      var name = ""
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so 4 gives "wednesday". Below
        // API 26 the name stays an empty string.
        name = when (day) {
          1 -> "sunday"
          2 -> "monday"
          3 -> "tuesday"
          4 -> "wednesday"
          5 -> "thursday"
          6 -> "friday"
          7 -> "saturday"
          else -> ""
        }
      }

      selectedDays.add(name)
    }

    // Starts with default settings for the tapped app: the fixed limit text, all four flags false
    // and today as the only selected day.
    val app: Apps? = model.packageName?.let { model.appName?.let { appName ->
      Apps(it,
        appName,"1 hr 1 min",false,false,false,false,selectedDays)
    } }


    // Copies the stored settings of every entry with the same package, so the last matching entry
    // wins.
    for (storedApp in appsList) {
      if (storedApp.apppackage == app!!.apppackage) {
        app.appselected=storedApp.appselected
        app.applimittime=storedApp.applimittime
        app.isAlert=storedApp.isAlert
        app.isDeleted=storedApp.isDeleted
        app.list=storedApp.list
      }
    }

    // An app already selected opens in EditActivity with isadded false; an unselected one opens
    // with isadded true. Both pass the app as JSON.
    if (app!!.appselected
    ) {
      mContext.startActivity(
        Intent(
          mContext,
          EditActivity::class.java
        ).putExtra("apps", AppsJsonConverter().toJson(app)).putExtra("isadded", false)
      )
    }else{
      mContext.startActivity(
        Intent(mContext, EditActivity::class.java).putExtra("apps", AppsJsonConverter().toJson(app))
          .putExtra("isadded",true)
      )
    }


  }
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // mContext is set here, after super.onAttach, and onCreateView reads it.
    mContext = context

    val params = Bundle()
    params.putString("screen", "fragment.ScreenTimeFragment")

  }


  fun refreshChart() {
    try {
      if (usageList.isNotEmpty()) {



        if (period == periodDay) {


          // The previous button is hidden when dayOffset reaches totalDays - 1.
          if (totalDays - 1 == dayOffset) {

            binding.previousButton.visibility = View.GONE
          }
          // Finds the smallest multiple of 7 that is at least dayOffset + 1 and moves the chart's
          // left edge to usageList.size - i - 0.5. For example, size 30 and dayOffset 9 give i =
          // 14 and x = 15.5. The search stops at 700.
          for (i in 7..700 step 7) {
            if (dayOffset + 1 <= i) {
              binding.barChart.moveViewToX(usageList.size - i - 0.5f)
              break
            }
          }
          if (dateLabels.isNotEmpty()) {

            Log.d(logTag, "updateDataOfChart: setdate")
            // The last label is today, so index dateLabels.size - dayOffset - 1 picks the shown
            // day: 30 labels and dayOffset 9 give index 20. highlightValue with false does not
            // call the selection listener.
            binding.dateText.text = formatDate(
              usageList[dateLabels.size - dayOffset - 1].mStartTime,
              "EEE, MMMM d"
            )
            binding.totalUsageText.text = formatUsageTime(
              usageList[dateLabels.size - dayOffset - 1].mUsageTime
            )
            selectedUsageTime = usageList[dateLabels.size - dayOffset - 1].mUsageTime


            binding.barChart.highlightValue(Highlight((dateLabels.size - dayOffset - 1).toFloat(), 0, 0), false)
          }

        } else if (period == periodHour) {

          Log.d(logTag, "datecount 8" + dayOffset)
          val startCal = Calendar.getInstance()

          startCal.add(Calendar.DAY_OF_MONTH, -dayOffset)
          Log.d("DYNAMIC_MOVE<> true", " DC " + dayOffset)


          Log.d(logTag, "updateDataOfChart: setdate")

          // Hour mode uses currentHour directly as the usageList index, so the list is read as one
          // entry per hour starting at hour 0: currentHour 14 reads usageList[14].
          binding.dateText.text =
            formatDate(startCal.timeInMillis, "EEE, MMMM d")
          binding.totalUsageText.text =
            formatUsageTime(usageList[currentHour].mUsageTime)

          selectedUsageTime = usageList[currentHour].mUsageTime
          binding.barChart.highlightValue(Highlight(currentHour.toFloat(), 0, 0), false)

        } else if (period == periodWeek) {

          val calendarStartDate = Calendar.getInstance()
          calendarStartDate.add(Calendar.DAY_OF_MONTH, -dayOffset)
          calendarStartDate[Calendar.MINUTE] = 0
          calendarStartDate[Calendar.SECOND] = 0
          calendarStartDate[Calendar.HOUR_OF_DAY] = 0
          calendarStartDate[Calendar.MILLISECOND] = 0
          if (dateLabels.isNotEmpty()) {
            // With exactly one label and one entry, dayOffset moves by the days from the offset
            // day to that entry's start, and both arrows are hidden. For example, an entry
            // starting 3 days later lowers dayOffset by 3.
            if (dateLabels.size == 1 && usageList.size == 1) {
              dayOffset -= daysBetween(
                Date(calendarStartDate.timeInMillis),
                Date(usageList[0].mStartTime)
              )
              binding.previousButton.visibility = View.GONE
              binding.nextButton.visibility = View.GONE
            }
          }

          // Reloads the list range for the possibly changed dayOffset before the texts are set
          // from the matching label.
          loadUsageRange()
          val calendarEndDate = Calendar.getInstance()
          calendarEndDate.add(Calendar.DAY_OF_MONTH, -dayOffset)
          calendarEndDate[Calendar.MINUTE] = 0
          calendarEndDate[Calendar.SECOND] = 0
          calendarEndDate[Calendar.HOUR_OF_DAY] = 0
          calendarEndDate[Calendar.MILLISECOND] = 0
          if (dateLabels.isNotEmpty() && dateLabels.contains(
              formatDate(
                calendarEndDate.timeInMillis,
                "d MMM"
              )
            )
          ) {

            Log.d(logTag, "updateDataOfChart: setdate")

            binding.dateText.text =
              usageList[dateLabels.indexOf(
                formatDate(
                  calendarEndDate.timeInMillis,
                  "d MMM"
                )
              )].mFormatedDate
            binding.totalUsageText.text = formatUsageTime(
              usageList[dateLabels.indexOf(
                formatDate(
                  calendarEndDate.timeInMillis,
                  "d MMM"
                )
              )].mUsageTime
            )
            selectedUsageTime = usageList[dateLabels.indexOf(
              formatDate(
                calendarEndDate.timeInMillis,
                "d MMM"
              )
            )].mUsageTime

            binding.barChart.highlightValue(
              Highlight(
                dateLabels.indexOf(
                  formatDate(
                    calendarEndDate.timeInMillis,
                    "d MMM"
                  )
                ).toFloat(), 0, 0), false)
          } else {

            // When no label matches, a literal "0m" is shown instead of the no-usage string.
            binding.totalUsageText.text = "0m"
            selectedUsageTime = 0L

          }

        }

      }else {
        // With an empty usageList, only hour mode updates the texts: the date dayOffset back and
        // the no-usage string. Day and week mode leave them as they were.
        if (period == periodHour) {


          Log.d(logTag, "datecount 9 $dayOffset")

          val calendarStartDate = Calendar.getInstance()

          calendarStartDate.add(Calendar.DAY_OF_MONTH, -dayOffset)

          Log.d(logTag, "updateDataOfChart: setdate")

          binding.dateText.text =
            formatDate(calendarStartDate.timeInMillis, "EEE, MMMM d")
          binding.totalUsageText.text = getString(R.string.no_usage)
          selectedUsageTime = 0L


        }
      }


    } catch (e: Exception) {
      // For example an index past the end of usageList: the texts stay as they were.
      Log.d(logTag, "refreshChart: $e")
    }
  }
}
