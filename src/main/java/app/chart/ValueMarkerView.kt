/*
 * Chart marker that shows the highlighted entry's value, cut at the decimal point, together with
 * the x-axis label at that entry's index. The constructor stores the labels and a type string.
 * Screen-time values get an "m" suffix, the three count types show the bare number, and any other
 * type leaves the text unchanged. The marker sits centred above the touched point.
 */
package app.chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.calderio.activity.tracker.R

class ValueMarkerView(context: Context, list: ArrayList<String>, type: String) : MarkerView(context, R.layout.custom_marker_view_layout) {
    private var offset: MPPointF? = null
    private val contentView: TextView
    var TYPE_APPLAUNCH_COUNT = "applaunch_count"
    var TYPE_NOTIFICATION_COUNT = "notification_count"
    var TYPE_SCREEN_TIME = "screen_time"
    var TYPE_UNLOCK_COUNT = "unlock_count"
    var mXLabels: List<String>
    var mType: String

    override fun getOffset(): MPPointF {
        // The offset is computed from the measured size on the first call and cached, so later
        // size changes are not reflected.
        if (offset == null) {
            offset = MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
        return offset!!
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val regexp = "\\."
        // Integer part of the value; trailing empty parts are dropped
        val datas = e.y.toString().split(regexp.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The entry's x is truncated to an index into the labels, so it must fall within the list.
        val label = mXLabels[e.x.toInt()]
        var value = ""
        when (mType) {
            TYPE_SCREEN_TIME -> {
                value = "${datas[0]}m . $label"
            }
            TYPE_UNLOCK_COUNT -> {
                value = "${datas[0]} . $label"
            }
            TYPE_NOTIFICATION_COUNT -> {
                value = "${datas[0]} . $label"
            }
            TYPE_APPLAUNCH_COUNT -> {
                value = "${datas[0]} . $label"
            }
            else -> {
                super.refreshContent(e, highlight)
                return
            }
        }
        contentView.text = value
        super.refreshContent(e, highlight)
    }

    init {
        contentView = findViewById(R.id.tvContent)
        this.mXLabels = list
        this.mType = type
    }
}
