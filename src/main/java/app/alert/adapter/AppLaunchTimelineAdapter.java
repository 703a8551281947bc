/*
 * Binds each AppLaunchUsageDataRoom in the public items list to an inflated timeline_item row.
 * onCreateViewHolder builds an AppLaunchTimelineHolder, and onBindViewHolder fills its texts: a
 * date header only when the period string contains "week", a usage count label, and a start-to-end
 * time range. It then hides the connector views at the ends of the list. Callers fill items
 * directly and nothing here notifies the RecyclerView, so callers must call its notify methods
 * after editing the list.
 */
package app.alert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.AppHelper;

public final class AppLaunchTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String currentPeriod;
    /**
     * Raw list filled from outside; every element must be an AppLaunchUsageDataRoom or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    public final String weekLabel;
    /**
     * A single helper is shared by every adapter instance and is used only to format the start and
     * end times of each row.
     */
    public static final AppHelper timeFormatter = new AppHelper(16, 0);

    public AppLaunchTimelineAdapter(Context context, String currentPeriod) {
        super();
        this.context = context;
        this.currentPeriod = currentPeriod;
        this.weekLabel = "week";
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; that is why onBindViewHolder can hide the connector
        // views without ever making them visible again.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLaunchUsageDataRoom appLaunchUsageDataRoom = (AppLaunchUsageDataRoom) items.get(position);
        AppLaunchTimelineHolder timelineHolder = (AppLaunchTimelineHolder) holder;
        String mPeriod = currentPeriod;
        String mWeekLabel = weekLabel;
        // The match is case-sensitive because ignoreCase is false: a period of "this week" shows
        // the date, while "Week" or null hides it.
        if (mPeriod != null && kotlin.text.StringsKt.contains(mPeriod, mWeekLabel, false)) {
            TextView textView = timelineHolder.dateText;
            textView.setVisibility(View.VISIBLE);
            long startMillis = appLaunchUsageDataRoom.getMStartTime();
            // A new formatter is built on each bind with the default locale, and the Calendar uses
            // the default time zone, so the printed date follows the device settings.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startMillis);
            String format = simpleDateFormat.format(calendar.getTime());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
            textView.setText(format);
        } else {
            timelineHolder.dateText.setVisibility(View.GONE);
        }
        long mUsageTime = appLaunchUsageDataRoom.getMUsageTime();
        Context context = this.context;
        String timeLabel = context.getString(R.string.time);
        String openLabel = context.getString(R.string.open);
        StringBuilder builder = new StringBuilder();
        // The label is the count, a space, then both string resources with no space between them,
        // e.g. a count of 3 gives "3 " followed by the two strings.
        builder.append(mUsageTime);
        builder.append(" ");
        builder.append(timeLabel);
        builder.append(openLabel);
        String usageLabel = builder.toString();
        TextView usageView = timelineHolder.usageText;
        usageView.setText(usageLabel);
        AppHelper appHelper = timeFormatter;
        long startTime = appLaunchUsageDataRoom.getMStartTime();
        String startLabel = appHelper.formatTime(startTime, "hh:mm:ss a");
        long rangeStart = appLaunchUsageDataRoom.getMStartTime();
        // The end time is the start plus mUsageTime in the same units, e.g. a start of 1000 with a
        // usage of 3 formats 1000 and 1003.
        String rangeLabel = "" + startLabel + " - " + appHelper.formatTime(appLaunchUsageDataRoom.getMUsageTime() + rangeStart, "hh:mm:ss a");
        timelineHolder.timeText.setText(rangeLabel);
        // Position 0 always takes the first branch, so with a single item the last-position branch
        // never runs; the size check below hides secondView for that case.
        if (position == 0) {
            timelineHolder.firstView.setVisibility(View.GONE);
        } else if (position == items.size() - 1) {
            timelineHolder.secondView.setVisibility(View.GONE);
        }
        if (items.size() == 1) {
            timelineHolder.firstView.setVisibility(View.GONE);
            timelineHolder.secondView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.timeline_item;
        View view = inflater.inflate(layoutId, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…e_item, viewGroup, false)");
        return new AppLaunchTimelineHolder(view);
    }
}
