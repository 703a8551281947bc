package app.alert.adapter;

import app.databinding.SelectAppItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter. The item view is the binding's root.
 */
public final class TimerViewHolder extends RecyclerView.ViewHolder {
    public final SelectAppsAdapter contentHolder;

    public TimerViewHolder(SelectAppsAdapter holder, SelectAppItemBinding contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
    }
}
