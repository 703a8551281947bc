/*
 * Runs the query against a snapshot of adapter.allItems in performFiltering, which Filter runs on
 * its worker thread. publishResults then swaps the adapter's items on the UI thread and notifies
 * the adapter. Results pass between the two as a list in FilterResults.values.
 */
package app.filter;

import android.widget.Filter;

import com.calderio.activity.tracker.model.AppModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.alert.adapter.AppListAdapter;

/**
 * The search of a usage list: keeps the rows of the adapter's allItems whose app name contains the
 * query, ignoring case (an empty query keeps all), shows them, and tells the adapter's empty
 * listener whether any are left.
 */
public final class AppListFilter extends Filter {
    public final AppListAdapter adapter;

    public AppListFilter(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint counts as empty. The query is trimmed and lower-cased in the default
        // locale, so "  Maps " becomes "maps".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        ArrayList<AppModel> matches = new ArrayList<>();
        // Iterates a copy, so changes made to allItems while the loop runs do not affect it.
        for (Object item : new ArrayList<Object>(adapter.allItems)) {
            AppModel model = (AppModel) item;
            String name = model.getAppName();
            // A row with a null name matches only the empty query.
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                matches.add(model);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Clears and refills items in place, so the adapter keeps the same list object.
        adapter.items.clear();
        adapter.items.addAll((List) results.values);
        adapter.notifyDataSetChanged();
        // Called after the refresh, with true when nothing matched.
        adapter.emptyListener.onEmptyChanged(adapter.items.isEmpty());
    }
}
