package app.alert.adapter;

import app.databinding.AppItemBindingBase;
import app.recycler.RecyclerHolder;

/**
 * Holds the owning adapter. The item view is the binding's root.
 */
public final class HeaderViewHolder extends RecyclerHolder {
    public final AlertAppsAdapter contentHolder;
    public static final int layoutType = 0;

    public HeaderViewHolder(AlertAppsAdapter holder, AppItemBindingBase contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
    }
}
