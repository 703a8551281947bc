/*
 * Receives each new usage list from a LiveData that a stats fragment observes, and hands it to a
 * task on the shared networkIO executor. The constructor overload fixes the mode from the fragment
 * type: 0 for launches, 1 for notifications, 2 for screen time. Launches and notifications use
 * UsageListTask with type 1 or 2. Screen time uses AppUsageListBuilder, which also gets a model
 * list and a counter.
 */
package app.screentime.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import scheduling.UsageListTask;
import app.util.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class UsageObserver implements Observer<Object> {

    public final int mode; // 0=app launches, 1=notifications, else=screen time
    public final Fragment fragment;
    public final Long[] times;

    public UsageObserver(AppLaunchesFragment fragment, Long[] times) {
        this.mode     = 0;
        this.fragment = fragment;
        this.times    = times;
    }

    public UsageObserver(NotificationsFragment fragment, Long[] times) {
        this.mode     = 1;
        this.fragment = fragment;
        this.times    = times;
    }

    public UsageObserver(ScreenTimeFragment fragment, Long[] times) {
        this.mode     = 2;
        this.fragment = fragment;
        this.times    = times;
    }

    @Override
    public void onChanged(Object list) {
        // Each mode goes the same way here; processUsageList does the branching.
        switch (mode) {
            case 0 -> processUsageList((List) list);
            case 1 -> processUsageList((List) list);
            default -> processUsageList((List) list);
        }
    }

    public void processUsageList(List appUsageList) {
        switch (mode) {
            case 0 -> {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                // A null list throws here, before any task is queued.
                Intrinsics.checkNotNullParameter(appUsageList, "list");
                // A new list for each update, so a task started for an earlier update writes only
                // into its own list.
                ArrayList entries = new ArrayList<>();
                AppHelper.getExecutors()
                        .networkIO
                        .execute(new UsageListTask(appUsageList, frag, entries, this, 1));
            }
            case 1 -> {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                Intrinsics.checkNotNullParameter(appUsageList, "list");
                ArrayList entries = new ArrayList<>();
                AppHelper.getExecutors()
                        .networkIO
                        .execute(new UsageListTask(appUsageList, frag, entries, this, 2));
            }
            default -> {
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                Intrinsics.checkNotNullParameter(appUsageList, "list");

                ArrayList entries = new ArrayList<>();
                ArrayList models  = new ArrayList<>();
                // A one-element array gives the builder an int it can change in place.
                int[] counter = {0};

                Executor networkIO = AppHelper.getExecutors().networkIO;
                // If the executor is null, this update is dropped without any error.
                if (networkIO != null) {
                    networkIO.execute(new AppUsageListBuilder(appUsageList, counter, frag, models, entries, this));
                }
            }
        }
    }
}
