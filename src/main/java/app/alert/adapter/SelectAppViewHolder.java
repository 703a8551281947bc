package app.alert.adapter;

import app.databinding.SelectAppItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter and the row's binding, whose root is the item view.
 */
public final class SelectAppViewHolder extends RecyclerView.ViewHolder {
    public final SelectAppsAdapter contentHolder;
    public final SelectAppItemBinding binding;

    public SelectAppViewHolder(SelectAppsAdapter holder, SelectAppItemBinding contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
        this.binding = contentBinding;
    }
}
