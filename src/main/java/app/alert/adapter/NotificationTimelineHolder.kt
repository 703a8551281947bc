/*
 * Caches the notification timeline row's views at construction. usageText, timeText and dateText
 * must be TextViews in the layout; firstView and secondView may be any view class.
 */
package app.alert.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.activity.tracker.R

/**
 * Uses the same view ids as UsageTimelineHolder; each must exist in this layout, or construction
 * fails.
 */
class NotificationTimelineHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val usageText: TextView = view.findViewById(R.id.usagetv_tl)
    @JvmField val timeText: TextView = view.findViewById(R.id.timetv_tl)
    @JvmField val dateText: TextView = view.findViewById(R.id.date)
    @JvmField val firstView: View = view.findViewById(R.id.view)
    @JvmField val secondView: View = view.findViewById(R.id.view2)
}
