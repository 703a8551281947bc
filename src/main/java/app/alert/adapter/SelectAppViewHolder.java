/*
 * Row holder for SelectAppsAdapter that pairs the row binding with its adapter, so row code can
 * reach adapter state through the holder; the binding's root is the recycled item view.
 */
package app.alert.adapter;

import app.databinding.SelectAppItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter and the row's binding, whose root is the item view.
 */
public final class SelectAppViewHolder extends RecyclerView.ViewHolder {
    public final SelectAppsAdapter adapter;
    public final SelectAppItemBinding binding;

    public SelectAppViewHolder(SelectAppsAdapter adapter, SelectAppItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
