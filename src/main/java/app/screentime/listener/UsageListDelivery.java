/*
 * Picks the fragment's adapter by kind and passes it the list with the observer's start and end
 * times. It then tells the fragment whether the list is empty. The cast fails if kind does not
 * match the fragment's class.
 */
package app.screentime.listener;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Run on the UI thread: hands a finished list of AppModel rows to the fragment's adapter with the
 * time range it was built for (the observer's times), then tells the fragment whether the list is
 * empty. kind 3 AppLaunchesFragment, 4 NotificationsFragment, any other ScreenTimeFragment (5).
 */
public final class UsageListDelivery implements Runnable {
    public final ArrayList list;
    public final Fragment fragment;
    public final UsageObserver observer;
    public final int kind;

    public UsageListDelivery(ArrayList list, Fragment fragment, UsageObserver observer, int kind) {
        this.list = list;
        this.fragment = fragment;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read when run, not at construction, so the latest values in observer.times are used.
        Long start = observer.times[0];
        Long end = observer.times[1];
        // For example, kind 3 casts to AppLaunchesFragment, while kind 5 or any unlisted value
        // falls through to ScreenTimeFragment.
        switch (kind) {
            case 3: {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                frag.usageAdapter.setData(list, start, end);
                // Called after setData, so the fragment's empty state is decided once the list is
                // already in the adapter.
                frag.onEmptyChanged(list.isEmpty());
                break;
            }
            case 4: {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                frag.usageAdapter.setData(list, start, end);
                frag.onEmptyChanged(list.isEmpty());
                break;
            }
            default: {
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                frag.screenTimeAdapter.setData(list, start, end);
                frag.onEmptyChanged(list.isEmpty());
            }
        }
    }
}
