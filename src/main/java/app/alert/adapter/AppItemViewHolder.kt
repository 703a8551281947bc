/*
 * Holds the views of one app row, each found by id once when the holder is made, so binding code
 * can use them directly. @JvmField exposes each view to Java callers as a plain field.
 */
package app.alert.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.activity.tracker.R

class AppItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val appName: TextView = view.findViewById(R.id.app_name)
    @JvmField val appUsage: TextView = view.findViewById(R.id.app_usage)
    @JvmField val appImage: ImageView = view.findViewById(R.id.app_image)
    @JvmField val timerIcon: ImageView = view.findViewById(R.id.timer)
    @JvmField val preIcon: ImageView = view.findViewById(R.id.pre)
    @JvmField val itemLayout: LinearLayout = view.findViewById(R.id.itemLay)
    @JvmField val timerLayout: LinearLayout = view.findViewById(R.id.timerLay)
}
