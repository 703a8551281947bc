// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter: an axis
// label is the formatted value, which by default is String.valueOf(value).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
