/*
 * Row holder for the alert app list that keeps its adapter alongside the row binding, so code
 * holding a row can reach the adapter through the holder.
 */
package app.alert.adapter;

import app.databinding.AppItemBindingBase;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter and the row's binding, whose root is the item view.
 */
public final class AlertAppViewHolder extends RecyclerView.ViewHolder {
    public final AlertAppsAdapter adapter;
    public final AppItemBindingBase binding;
    /**
     * Static, so the value is shared by all holders and not stored per row.
     */
    public static final int layoutType = 0;

    public AlertAppViewHolder(AlertAppsAdapter adapter, AppItemBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
