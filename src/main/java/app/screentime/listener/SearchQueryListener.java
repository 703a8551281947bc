/*
 * Filters a stats screen's app list as the user types: each change of the search text is passed to
 * the fragment's AppListAdapter filter. Submitting does nothing extra. Both callbacks return
 * false, so SearchView keeps its default handling.
 */
package app.screentime.listener;

import android.widget.Filter;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import app.alert.adapter.AppListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final int mode; // 0=app launches, 1=notifications, else=screen time
    public final Fragment fragment;

    /**
     * mode must match the fragment's class, or the cast in onQueryTextChange throws
     * ClassCastException.
     */
    public SearchQueryListener(Fragment fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        switch (mode) {
            case 0 -> {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                AppListAdapter adapter = frag.usageAdapter;
                // Modes 0 and 2 throw if the adapter is not built yet; mode 1 instead skips
                // filtering when the adapter or its filter is null.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenTimeAdapter");
                    throw null;
                }
                // Filtering runs through the Filter's own asynchronous pass, so the list updates
                // after this returns.
                adapter.filter.filter(query);
                return false;
            }
            case 1 -> {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                AppListAdapter usageAdapter = frag.usageAdapter;
                if (usageAdapter != null) {
                    Filter filter = usageAdapter.filter;
                    if (filter != null) {
                        filter.filter(query);
                    }
                }
                return false;
            }
            default -> {
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                AppListAdapter adapter = frag.screenTimeAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenTimeAdapter");
                    throw null;
                }
                adapter.filter.filter(query);
                return false;
            }
        }
    }
}
