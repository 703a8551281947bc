// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView: a RelativeLayout
// holding the given layout, refreshed for a selected value. This stand-in never draws it on a chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        // The library also measures and lays out the view here; this stub leaves it unsized until
        // refreshContent.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Offset of the marker from the value's point; none by default. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Subclasses set their content first, then call this to size the view to it. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
