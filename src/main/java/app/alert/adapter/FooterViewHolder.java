package app.alert.adapter;

import app.databinding.AppInfoBindingBase;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter. The item view is the binding's root.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final PackageNameAdapter contentHolder;

    public FooterViewHolder(PackageNameAdapter holder, AppInfoBindingBase contentBinding) {
        super(contentBinding.getRoot());
        this.contentHolder = holder;
    }
}
