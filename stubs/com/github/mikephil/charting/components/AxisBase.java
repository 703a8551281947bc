// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase: only a parameter
// type of ValueFormatter.getAxisLabel here.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
