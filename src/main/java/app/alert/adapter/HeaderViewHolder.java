package app.alert.adapter;

import app.databinding.AppItemBindingBase;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter. The item view is the binding's root.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final AlertAppsAdapter contentHolder;
    public static final int layoutType = 0;

    public HeaderViewHolder(AlertAppsAdapter holder, AppItemBindingBase contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
    }
}
