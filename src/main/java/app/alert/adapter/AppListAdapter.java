/*
 * RecyclerView adapter for a list of AppModel rows, each showing an app's name, icon and usage
 * time, with tap behaviour that depends on the list type given at construction. setData copies the
 * models into items, records the time range and rebinds everything. onCreateViewHolder reads the
 * grid setting and inflates the matching layout. onBindViewHolder fills a holder and attaches
 * AppItemClickListener instances for actions 0 to 2, which call back through this adapter's
 * listeners and fields. getFilter hands out the single AppListFilter built over this adapter.
 */
package app.alert.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;
import app.filter.AppListFilter;
import prefs.SharedPrefHelper;

import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.AppModel;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Holds the very list last passed to setData, not a copy, so later changes by the caller show
     * up here. It starts as an empty list.
     */
    public ArrayList allItems;
    public final String appLaunchType;
    /**
     * These are the rows actually displayed; getItemCount and onBindViewHolder read only this
     * list.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Together with startTime, this is the range forwarded by every click. Both are 0 until the
     * first setData and are stored unchecked, so a null can get through.
     */
    public Long endTime;
    public final OnEmptyListener emptyListener;
    public final AppListFilter filter;
    public final OnIntentClickListener intentClickListener;
    public final String logTag;
    public final String notificationType;
    /**
     * Holds the layout resource chosen by the most recent onCreateViewHolder call.
     */
    public int layout;
    /**
     * Set in onCreateViewHolder. onBindViewHolder dereferences it for non-screen-time lists, so a
     * bind must come after at least one create.
     */
    public SharedPrefHelper sharedPref;
    public final String screenTimeType;
    public Long startTime;
    public final OnTimerClickListener timerClickListener;
    /**
     * Compared against screenTimeType, appLaunchType and notificationType to pick which row views
     * show and where taps go. It is fixed for the adapter's life.
     */
    public final String type;

    /**
     * The three listeners are null-checked here. Context is not checked, but it is dereferenced
     * right away, so a null context also makes construction fail.
     */
    public AppListAdapter(Context context, String appListKey, OnTimerClickListener timerListener, OnIntentClickListener intentListener, OnEmptyListener emptyListener) {
        Intrinsics.checkNotNullParameter(timerListener, "onClickOfTimer");
        Intrinsics.checkNotNullParameter(intentListener, "onClickOfIntent");
        Intrinsics.checkNotNullParameter(emptyListener, "onEmpty");
        this.context = context;
        this.timerClickListener = timerListener;
        this.intentClickListener = intentListener;
        this.emptyListener = emptyListener;
        this.logTag = "screentime====";
        this.startTime = 0L;
        this.endTime = 0L;
        this.items = new ArrayList();
        this.screenTimeType = "screentime";
        this.appLaunchType = "applaunch";
        this.notificationType = "notificationcount";
        this.allItems = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(context.getPackageManager(), "context.packageManager");
        this.type = appListKey;
        this.filter = new AppListFilter(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position indexes items, not allItems, and the cast assumes every element is an
        // AppModel.
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mData[i]");
        final AppModel appModel = (AppModel) item;
        // This cast holds because onCreateViewHolder always returns an AppItemViewHolder.
        final AppItemViewHolder appViewHolder = (AppItemViewHolder) holder;
        String appName = appModel.getAppName();
        TextView nameView = appViewHolder.appName;
        nameView.setText(appName);
        Drawable appIcon = appModel.getAppIcon();
        final ImageView iconView = appViewHolder.appImage;
        // Glide loading into a view must start on the main thread; into() asserts it and applies
        // the optional transform that matches the view's scale type.
        Glide.with(this.context).load(appIcon).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(iconView);
        String usageTime = appModel.getUsageTime();
        TextView usageView = appViewHolder.appUsage;
        usageView.setText(usageTime);
        // New listeners are made on every bind, so a recycled holder's views point at the model
        // now bound instead of at its earlier row.
        final AppItemClickListener appItemClickListener = new AppItemClickListener(this, appModel, 0);
        appViewHolder.itemLayout.setOnClickListener(appItemClickListener);
        final boolean isScreenTime = Intrinsics.areEqual(this.type, this.screenTimeType);
        final ImageView preIcon = appViewHolder.preIcon;
        // Screen-time rows show the timer layout. Other types hide it and show the pre-icon only in
        // list mode.
        if (isScreenTime) {
            appViewHolder.timerLayout.setVisibility(View.VISIBLE);
            preIcon.setVisibility(View.GONE);
        } else {
            SharedPrefHelper sharedPrefHelper = this.sharedPref;
            if (sharedPrefHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            // In grid mode, non-screen-time rows show neither the timer nor the pre-icon, which
            // leaves only the row click.
            boolean isGrid = sharedPrefHelper.isGridLayout();
            appViewHolder.timerLayout.setVisibility(View.GONE);
            if (!isGrid) {
                preIcon.setVisibility(View.VISIBLE);
            } else {
                preIcon.setVisibility(View.GONE);
            }
        }
        // Both listeners are attached even when their view is hidden; a GONE view receives no
        // taps.
        final AppItemClickListener timerClickListener = new AppItemClickListener(this, appModel, 1);
        appViewHolder.timerIcon.setOnClickListener(timerClickListener);
        preIcon.setOnClickListener(new AppItemClickListener(this, appModel, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewGroup.context");
        // Preferences are re-read for each new holder, so a changed grid setting applies only to
        // holders created afterwards. Existing holders keep the layout they were inflated with.
        this.sharedPref = new SharedPrefHelper(context);
        if (this.sharedPref.isGridLayout()) {
            this.layout = R.layout.item_list_grid;
        } else {
            this.layout = R.layout.item_list;
        }
        // Inflates with the adapter's context rather than the parent's. Passing false for
        // attachToRoot lets RecyclerView add the view itself.
        View view = LayoutInflater.from(this.context).inflate(this.layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(layout, viewGroup, false)");
        return new AppItemViewHolder(view);
    }

    public final void setData(ArrayList model, Long start, Long end) {
        ArrayList arrayList = this.items;
        // Copying into items, rather than aliasing, keeps the displayed list separate from
        // allItems. A null model throws from addAll after items has already been cleared.
        arrayList.clear();
        arrayList.addAll(model);
        this.startTime = start;
        this.endTime = end;
        this.allItems = model;
        // Rebinds all rows, and the click listeners read startTime and endTime live, so they see
        // the new range.
        notifyDataSetChanged();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
