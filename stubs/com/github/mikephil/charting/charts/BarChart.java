// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart: a plain View (no
// drawing) that keeps its selection listener, its highlight and the x it was moved to.
// highlightValue(h, true) calls the listener: onValueSelected with an Entry at h's x (y 0, as this
// stand-in holds no data), or onNothingSelected for a null h; highlightValue(h, false) never does.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private float lowestVisibleX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void highlightValue(Highlight high, boolean callListener) {
        highlighted = high == null ? null : new Highlight[] {high};
        if (callListener && selectionListener != null) {
            if (high == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(new Entry(high.getX(), 0f), high);
            }
        }
        invalidate();
    }

    /** The marked values, or null when none is marked. */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        invalidate();
    }

    /** The x the view was last moved to. */
    public float getLowestVisibleX() {
        // The library computes this from the viewport, never below the axis minimum; here it is
        // the last moveViewToX argument, 0 before any call.
        return lowestVisibleX;
    }
}
