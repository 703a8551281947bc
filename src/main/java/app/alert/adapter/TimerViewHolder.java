package app.alert.adapter;

import app.databinding.SelectAppItemBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the owning adapter. The item view is the binding's root.
 */
public final class TimerViewHolder extends RecyclerHolder {
    public final SelectAppsAdapter contentHolder;

    public TimerViewHolder(SelectAppsAdapter holder, SelectAppItemBinding contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
    }
}
