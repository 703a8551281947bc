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
 * Chart labels: the whole-number part of the value plus "h" for the day and week periods, or plus
 * "m" for the hour period.
 */
public final class TimeAxisFormatter extends ValueFormatter {

    public final ScreenTimeFragment owner;

    public TimeAxisFormatter(ScreenTimeFragment owner) {
        this.owner = owner;
    }

    /**
     * Returns the superclass label after checking it is non-null.
     */
    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        String axisLabel = super.getAxisLabel(value, axis);
        Intrinsics.checkNotNullExpressionValue(axisLabel, "super.getAxisLabel(value, axis)");
        return axisLabel;
    }

    @Override
    public final String getFormattedValue(float value) {
        List listOf = EmptyList.INSTANCE;
        ScreenTimeFragment screenTimeFragment = owner;
        boolean d = Intrinsics.areEqual(screenTimeFragment.period, screenTimeFragment.periodDay);
        String str = screenTimeFragment.logTag;
        if (d) {
            Log.d("LOG<>MAX", "DAY " + value);
            // String.valueOf(13.5f) is "13.5", which splits into "13" and "5". Only the first part
            // is kept, so 13.5 shows as "13h".
            List parts = new Regex("\\.").split(String.valueOf(value));
            // drop trailing empty parts
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        listOf = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] strArr = (String[]) ((Collection) listOf).toArray(new String[0]);
            StringBuilder sb = new StringBuilder();
            sb.append(strArr[0]);
            sb.append('h');
            return sb.toString();
        }
        if (Intrinsics.areEqual(screenTimeFragment.period, screenTimeFragment.periodHour)) {
            StringBuilder sb2 = new StringBuilder("datecount 6");
            int i = screenTimeFragment.currentHour;
            sb2.append(i);
            Log.d(str, sb2.toString());
            Log.d("LOG<>MAX", "HOUR " + value);
            List parts2 = new Regex("\\.").split(String.valueOf(value));
            // drop trailing empty parts
            if (!parts2.isEmpty()) {
                ListIterator iterator2 = parts2.listIterator(parts2.size());
                while (iterator2.hasPrevious()) {
                    if (((String) iterator2.previous()).length() != 0) {
                        listOf = CollectionsKt.take(parts2, iterator2.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] strArr2 = (String[]) ((Collection) listOf).toArray(new String[0]);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(strArr2[0]);
            sb3.append('m');
            return sb3.toString();
        }
        // Any other period gets an empty label.
        if (!Intrinsics.areEqual(screenTimeFragment.period, screenTimeFragment.periodWeek)) {
            return "";
        }
        Log.d("LOG<>MAX", "DAY " + value);
        List parts3 = new Regex("\\.").split(String.valueOf(value));
        // drop trailing empty parts
        if (!parts3.isEmpty()) {
            ListIterator iterator3 = parts3.listIterator(parts3.size());
            while (iterator3.hasPrevious()) {
                if (((String) iterator3.previous()).length() != 0) {
                    listOf = CollectionsKt.take(parts3, iterator3.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] strArr3 = (String[]) ((Collection) listOf).toArray(new String[0]);
        StringBuilder sb4 = new StringBuilder();
        sb4.append(strArr3[0]);
        sb4.append('h');
        return sb4.toString();
    }
}
