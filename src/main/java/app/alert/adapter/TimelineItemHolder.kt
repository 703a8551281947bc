package app.alert.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.activity.tracker.R

/**
 * Row views are cached once; each id must exist in the layout, or construction fails on a null
 * view.
 */
class TimelineItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val usageText: TextView = view.findViewById(R.id.usagetv_tl)
    val timeText: TextView = view.findViewById(R.id.timetv_tl)
    val dateText: TextView = view.findViewById(R.id.date)
    val firstView: View = view.findViewById(R.id.view)
    val secondView: View = view.findViewById(R.id.view2)
}
