/*
 * RecyclerView adapter that draws a vertical timeline of UsageDataRoom sessions from items, one
 * row per session. Each bind turns the session length into an hours, minutes and seconds label. It
 * formats the session's start and end clock times through a shared AppHelper and shows the
 * calendar date only when prefKey contains "week". It also hides the connector views above the
 * first row and below the last.
 */
package app.alert.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppHelper;

import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class UsageTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is static, so every adapter instance shares one formatter.
     */
    public static final AppHelper timeFormatter = new AppHelper(15, 0);
    public final Context context;
    public final ArrayList items;
    public final String logTag;
    public final String prefKey;
    public final String weekKey;

    public UsageTimelineAdapter(Context context, String prefKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefKey = prefKey;
        this.logTag = "timelinead===";
        this.items = new ArrayList();
        this.weekKey = "week";
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so RecyclerView pools holders
        // per position and only rebinds a holder at the index it was created for. This matters
        // because the connector views below are only ever hidden and never made visible again.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ArrayList arrayList = this.items;
        Object item = arrayList.get(i);
        UsageTimelineHolder timelineHolder = (UsageTimelineHolder) holder;
        UsageDataRoom usageDataRoom = (UsageDataRoom) item;
        long mUsageTime = usageDataRoom.getMUsageTime();
        // Each unit is taken modulo the next larger unit. For example, 90,061,000 ms gives days 1,
        // hours 25 % 24 = 1, minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1.
        int days = (int) (mUsageTime / 86400000);
        int seconds = (int) (mUsageTime / 1000) % 60;
        int minutes = (int) ((mUsageTime / 60000) % 60);
        int hours = (int) ((mUsageTime / 3600000) % 24);
        String usageText = "";
        // A duration under one second leaves every unit at 0, so the label stays empty;
        // milliseconds never appear in the text.
        if (seconds != 0 || hours != 0 || minutes != 0 || days != 0) {
            // whole days are shown as extra hours
            int day = 0;
            // Adds 24 for each whole day, the same as hours += 24 * days, so the example becomes
            // 25 hours.
            while (day < days) {
                day++;
                hours += 24;
            }
            // Zero units are skipped and each part keeps a trailing space. The example yields "25
            // hr 1 mins 1 sec ", and exactly 3,600,000 ms yields "1 hr ".
            if (hours > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(hours);
                sb.append(" hr ");
                usageText = sb.toString();
            }
            if (minutes > 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(usageText);
                sb2.append(minutes);
                sb2.append(" mins ");
                usageText = sb2.toString();
            }
            if (seconds > 0) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(usageText);
                sb3.append(seconds);
                sb3.append(" sec ");
                usageText = sb3.toString();
            }
        }
        timelineHolder.usageText.setText(usageText);
        long startMillis = usageDataRoom.getMStartTime();
        // Uses the default locale and time zone, and this first formatted date is only logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
        Log.d(this.logTag, "onBindViewHolder: ".concat(format));
        TextView textView = timelineHolder.dateText;
        // A case-sensitive substring test; a null prefKey hides the date.
        if (this.prefKey != null && StringsKt.contains(this.prefKey, this.weekKey, false)) {
            textView.setVisibility(View.VISIBLE);
            long startMillis2 = usageDataRoom.getMStartTime();
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy");
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(startMillis2);
            String format2 = simpleDateFormat2.format(calendar2.getTime());
            Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(calendar.time)");
            textView.setText(format2);
        } else {
            textView.setVisibility(View.GONE);
        }
        AppHelper appHelper = timeFormatter;
        // The end time is the start plus the usage length, both in epoch milliseconds, formatted
        // with the same pattern.
        String startText = appHelper.formatTime(usageDataRoom.getMStartTime(), "hh:mm:ss a");
        StringBuilder rangeBuilder = new StringBuilder();
        rangeBuilder.append(startText);
        rangeBuilder.append(" - ");
        rangeBuilder.append(appHelper.formatTime(usageDataRoom.getMUsageTime() + usageDataRoom.getMStartTime(), "hh:mm:ss a"));
        timelineHolder.timeText.setText(rangeBuilder.toString());
        View secondView = timelineHolder.secondView;
        View firstView = timelineHolder.firstView;
        // The first row hides the connector above it and the last row hides the one below. With a
        // single row only the first branch runs, which is why the size check below also hides
        // secondView.
        if (i == 0) {
            firstView.setVisibility(View.GONE);
        } else if (i == arrayList.size() - 1) {
            secondView.setVisibility(View.GONE);
        }
        if (arrayList.size() == 1) {
            firstView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Every view type inflates the same timeline_item layout; the type only separates the
        // recycling pools.
        View view = LayoutInflater.from(this.context).inflate(R.layout.timeline_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…e_item, viewGroup, false)");
        return new UsageTimelineHolder(view);
    }
}
