/*
 * Combines a factory of empty collections and a supplier with shared helpers for tab indicator
 * geometry, lazily built executors and Room database, locale switching and timestamp formatting.
 * The kind field, fixed by the constructors, selects the collection type in newContainer and is
 * also switched on in formatTime. updateIndicator calls boundsOf for both tab views and
 * interpolates between them. getExecutors and getDatabase each build a single stored instance
 * under a lock and return it on later calls.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import app.executors.AppExecutors
import java.util.function.Supplier
import app.threading.MainThreadExecutor
import com.google.android.material.tabs.TabLayout
import com.calderio.activity.tracker.db.RoomDb
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import androidx.room.Room
import com.google.android.material.internal.ViewUtils

/**
 * kind selects the behaviour of newContainer(); the default 11 is handled like any kind outside
 * 2 to 9.
 */
class AppHelper @JvmOverloads constructor(@JvmField var kind: Int = 11) : Supplier<Any>, ContainerFactory {

    // Kinds without their own variant fall back to 12; the second argument is not used.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            // Example: (15, x) keeps 15, while (27, x) or (5, x) becomes 12, so this constructor
            // never gives kinds 2 to 9 and newContainer then returns DefaultContainer(true).
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 28, 29 -> kind
            else -> 12
        }
    )

    // Empty container of the collection type selected by kind.
    override fun newContainer(): Any {
        // Each call builds a new instance. Kinds outside 2 to 9, including the default 11, give
        // DefaultContainer(true).
        return when (kind) {
            // A TreeSet orders its elements, so anything added must be mutually comparable or the
            // add throws ClassCastException.
            2 -> TreeSet<Any>()
            3 -> LinkedHashSet<Any>()
            4 -> ArrayDeque<Any>()
            5 -> ArrayList<Any>()
            // The concurrent map kinds 6 and 7 reject null keys and values; 8 is sorted by key and
            // 9 keeps insertion order.
            6 -> ConcurrentSkipListMap<Any, Any>()
            7 -> ConcurrentHashMap<Any, Any>()
            8 -> TreeMap<Any, Any>()
            9 -> LinkedHashMap<Any, Any>()
            else -> DefaultContainer(true)
        }
    }

    override fun get(): Any {
        // A new SuppliedObject on every call, whatever kind is.
        return SuppliedObject(0)
    }

    companion object {
        @JvmField
        var instance: AppHelper? = null

        @JvmStatic
        fun boundsOf(tabLayout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }

            // Content-sized bounds apply only without a full-width indicator and for a ContentSizedTabView.
            return if (!tabLayout.isTabIndicatorFullWidth && view is ContentSizedTabView) {
                val contentWidth = view.contentWidth
                val contentHeight = view.contentHeight
                // Bounds of the tab content around the view's centre, never narrower than the minimum.
                val minHorizontalPadding = ViewUtils.dpToPx(
                    view.context,
                    24
                ).toInt()
                // Example: content 40 px with a 24 dp minimum at density 2 (48 px) gives width 48,
                // and a centre x of 100 then yields left 76 and right 124.
                val totalViewWidth =
                    if (contentWidth < minHorizontalPadding) minHorizontalPadding else contentWidth
                // Integer division truncates, so an odd width such as 49 spans 48 px around the
                // centre.
                val centerX = (view.left + view.right) / 2
                val centerY = (view.top + view.bottom) / 2

                RectF(
                    (centerX - totalViewWidth / 2).toFloat(),
                    (centerY - contentHeight / 2).toFloat(),
                    (centerX + totalViewWidth / 2).toFloat(),
                    (centerY + contentHeight / 2).toFloat()
                )
            } else {
                // Otherwise the view's own bounds are used.
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            }
        }

        @JvmStatic
        fun getExecutors(): AppExecutors {
            var executors = AppExecutors.instance
            if (executors == null) {
                // Reading again inside the lock stops two threads that both saw null from each
                // building a set of executors.
                synchronized(AppExecutors.lock) {
                    executors = AppExecutors.instance
                    if (executors == null) {
                        // Disk tasks run one at a time in submission order. Network work (the
                        // usage list builds) too, so the list of the latest range is handed over last.
                        val diskIO = Executors.newSingleThreadExecutor()
                        val networkIO = Executors.newFixedThreadPool(1)
                        val mainThread = MainThreadExecutor()
                        executors =
                            AppExecutors(diskIO, networkIO, mainThread)
                        AppExecutors.instance = executors
                    }
                }
            }
            // Non-null here, since it was either read as non-null or assigned inside the lock.
            return executors!!
        }

        // Change the locale dynamically
        @JvmStatic
        fun setAppLocale(context: Context, languageCode: String?) {
            // Locale's constructor throws NullPointerException when languageCode is null.
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
            // Updates this context's resources in place, so later lookups through it use the new
            // locale; Locale.setDefault above covers code that reads the default locale.
            context.resources.updateConfiguration(
                configuration,
                context.resources.displayMetrics
            )
        }

    }

    fun formatTime(timeStamp: Long, timeFormat: String?): String {
        return when (kind) {
            // Both branches format the same way, so kind picks a branch but not the output; a null
            // or malformed timeFormat makes SimpleDateFormat throw.
            13, 14, 15, 16, 17, 23, 12, 22 -> {
                val expectedFormat = SimpleDateFormat(timeFormat)
                // Calendar uses the default time zone, so the same timestamp can print differently
                // on devices in other zones.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeStamp
                val convertedTime = expectedFormat.format(calendar.getTime())
                convertedTime
            }
            else -> {
                val dateFormat: DateFormat = SimpleDateFormat(timeFormat)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeStamp
                val convertedTime = dateFormat.format(calendar.getTime())
                convertedTime
            }
        }

    }

    /**
     * The method is locked on this instance, and the RoomDb class lock inside is what serialises
     * creation across AppHelper instances, because RoomDb.instance is shared.
     */
    @Synchronized
    fun getDatabase(applicationContext: Context?): RoomDb {
        synchronized(RoomDb::class.java) {
            if (RoomDb.instance == null) {
                val builder = Room.databaseBuilder(
                    applicationContext!!,
                    RoomDb::class.java,
                    "2024_AppUsageData"
                )
                // If the schema version changes with no migration, Room drops and recreates the
                // tables and stored data is lost; queries on the main thread are also allowed
                // instead of throwing.
                builder.fallbackToDestructiveMigration()
                builder.allowMainThreadQueries()
                RoomDb.instance = builder.build()
            }
            return RoomDb.instance as RoomDb
        }
    }

    fun updateIndicator(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        positionOffset: Float,
        indicator: Drawable
    ) {
        val left: Int
        val right: Int
        // A null title view gives an empty RectF, so its edges count as 0.
        val startBounds = boundsOf(tabLayout, startTitle)
        val endBounds = boundsOf(tabLayout, endTitle)
        // Linear interpolation: offset 0 gives the start tab's edges and 1 the end tab's. Example:
        // start left 0, end left 200 and offset 0.25 give left 50.
        left = startBounds.left.toInt() + Math.round(
            positionOffset * (endBounds.left.toInt() - startBounds.left.toInt())
        )
        right = startBounds.right.toInt() + Math.round(
            positionOffset * (endBounds.right.toInt() - startBounds.right.toInt())
        )
        // Only the horizontal edges move; the indicator keeps its current top and bottom.
        indicator.setBounds(left, indicator.bounds.top, right, indicator.bounds.bottom)
    }
}
