/*
 * Row holder for PackageNameAdapter that pairs the row binding with its adapter, so row code can
 * reach adapter state through the holder; the binding's root is the view RecyclerView recycles.
 */
package app.alert.adapter;

import app.databinding.AppInfoBindingBase;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the owning adapter and the row's binding, whose root is the item view.
 */
public final class PackageNameViewHolder extends RecyclerView.ViewHolder {
    public final PackageNameAdapter adapter;
    public final AppInfoBindingBase binding;

    public PackageNameViewHolder(PackageNameAdapter adapter, AppInfoBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
