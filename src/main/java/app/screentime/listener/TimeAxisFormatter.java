/*
 * Formats bar-chart values into axis labels for ScreenTimeFragment, based on its current period.
 * For the day and week periods, the label is the whole-number part of the value followed by 'h'.
 * For the hour period it is followed by 'm', and any other period gives an empty string. The
 * whole-number part is taken by printing the float and splitting the text on '.', so the fraction
 * is cut off, not rounded.
 */
package app.screentime.listener;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.text.regex.Regex;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * Reads the owner's period fields on every call, so a period change shows up on the next redraw
 * without a new formatter.
 */
public final class TimeAxisFormatter extends ValueFormatter {

    public final ScreenTimeFragment owner;

    public TimeAxisFormatter(ScreenTimeFragment owner) {
        this.owner = owner;
    }

    /**
     * The base ValueFormatter routes axis labels to getFormattedValue, so all label text is built
     * in one place.
     */
    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        String axisLabel = super.getAxisLabel(value, axis);
        Intrinsics.checkNotNullExpressionValue(axisLabel, "super.getAxisLabel(value, axis)");
        return axisLabel;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Stays empty unless a non-empty part is found below.
        List trimmed = EmptyList.INSTANCE;
        ScreenTimeFragment fragment = owner;
        boolean dayPeriod = Intrinsics.areEqual(fragment.period, fragment.periodDay);
        String logTag = fragment.logTag;
        if (dayPeriod) {
            Log.d("LOG<>MAX", "DAY " + value);
            // Example: 2.5f prints as "2.5" and splits into "2" and "5", so the label is "2h";
            // 3.0f gives "3h".
            List parts = new Regex("\\.").split(String.valueOf(value));
            // drop trailing empty parts
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // After previous(), nextIndex() is the index of the part just read, so
                        // take keeps every part up to and including it.
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] partArray = (String[]) ((Collection) trimmed).toArray(new String[0]);
            StringBuilder label = new StringBuilder();
            label.append(partArray[0]);
            label.append('h');
            return label.toString();
        }
        // Same parsing as the day branch, but with unit 'm'; the log lines only record currentHour
        // and the value.
        if (Intrinsics.areEqual(fragment.period, fragment.periodHour)) {
            StringBuilder logLine = new StringBuilder("datecount 6");
            int hour = fragment.currentHour;
            logLine.append(hour);
            Log.d(logTag, logLine.toString());
            Log.d("LOG<>MAX", "HOUR " + value);
            List parts = new Regex("\\.").split(String.valueOf(value));
            // drop trailing empty parts
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] partArray = (String[]) ((Collection) trimmed).toArray(new String[0]);
            StringBuilder label = new StringBuilder();
            label.append(partArray[0]);
            label.append('m');
            return label.toString();
        }
        // Week labels use 'h', as the day branch does.
        if (!Intrinsics.areEqual(fragment.period, fragment.periodWeek)) {
            return "";
        }
        Log.d("LOG<>MAX", "DAY " + value);
        List parts = new Regex("\\.").split(String.valueOf(value));
        // drop trailing empty parts
        if (!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] partArray = (String[]) ((Collection) trimmed).toArray(new String[0]);
        StringBuilder label = new StringBuilder();
        label.append(partArray[0]);
        label.append('h');
        return label.toString();
    }
}
