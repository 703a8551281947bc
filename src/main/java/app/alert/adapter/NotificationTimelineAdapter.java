/*
 * Binds each NotificationUsageDataRoom in the public items list to an inflated timeline_item row
 * held by a NotificationTimelineHolder. On bind it shows a date header only when the period string
 * contains "week", a notification count label, and a start-to-end time range. It then hides the
 * connector views at the ends of the list. Callers fill items directly and must notify the
 * RecyclerView themselves after editing the list.
 */
package app.alert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.AppHelper;

public final class NotificationTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String currentPeriod;
    /**
     * Raw list filled from outside; every element must be a NotificationUsageDataRoom or the cast
     * in onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items = new ArrayList();
    public final String weekLabel;
    /**
     * A single helper is shared by every adapter instance and is used only to format the row
     * times.
     */
    public static final AppHelper timeFormatter = new AppHelper(17, 0);

    public NotificationTimelineAdapter(Context context, String currentPeriod) {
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
        // Each position is its own view type, so a holder is only rebound to the same position;
        // this lets the visibility changes below stick without being reset.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationUsageDataRoom notificationUsageDataRoom = (NotificationUsageDataRoom) items.get(position);
        NotificationTimelineHolder timelineHolder = (NotificationTimelineHolder) holder;
        String mPeriod = currentPeriod;
        String mWeekLabel = weekLabel;
        // The match is case-sensitive: "this week" shows the date, while "Week", another string,
        // or null hides the date view.
        if (mPeriod != null && kotlin.text.StringsKt.contains(mPeriod, mWeekLabel, false)) {
            TextView textView = timelineHolder.dateText;
            textView.setVisibility(View.VISIBLE);
            long startMillis = notificationUsageDataRoom.getMStartTime();
            // The date uses the default locale and the default time zone, so the same timestamp
            // can print a different day on another device.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startMillis);
            String format = simpleDateFormat.format(calendar.getTime());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "formatter.format(calendar.time)");
            textView.setText(format);
        } else {
            timelineHolder.dateText.setVisibility(View.GONE);
        }
        String notificationLabel = context.getString(R.string.notification);
        StringBuilder builder = new StringBuilder();
        // The count, a space and the notification label, e.g. 5 gives "5 " followed by that
        // string.
        builder.append(notificationUsageDataRoom.getMUsageTime());
        builder.append(" ");
        builder.append(notificationLabel);
        String usageLabel = builder.toString();
        TextView usageView = timelineHolder.usageText;
        usageView.setText(usageLabel);
        AppHelper appHelper = timeFormatter;
        long startTime = notificationUsageDataRoom.getMStartTime();
        String startLabel = appHelper.formatTime(startTime, "hh:mm:ss a");
        long rangeStart = notificationUsageDataRoom.getMStartTime();
        // The end time is the start plus mUsageTime, e.g. a start of 2000 with a usage of 5
        // formats 2000 and 2005.
        String rangeLabel = "" + startLabel + " - " + appHelper.formatTime(notificationUsageDataRoom.getMUsageTime() + rangeStart, "hh:mm:ss a");
        timelineHolder.timeText.setText(rangeLabel);
        // With one item, position 0 matches first and the else branch is skipped, so the size
        // check below also hides secondView.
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
        return new NotificationTimelineHolder(view);
    }
}
