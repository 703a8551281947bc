// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime, which no registry
// serves. Only the members the app's bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public abstract class ViewDataBinding {

    private final View mRoot;

    /**
     * The binding whose layout includes this one; null for a top-level binding.
     */
    public ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Returns numBindings slots. The root goes into the slot its "layout/<name>_N"
     * tag names, a view tagged "binding_N" into slot N, a view whose id is in viewsWithIds into
     * that slot, and an included layout into its slot as the binding the mapper gives for it.
     */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already has its own binding belongs to that binding.
        if (view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int tagIndex = -1;
        if (isRoot && tag != null && tag.startsWith("layout/")) {
            // The suffix must be a number here, or parseInt throws; the data-binding runtime
            // checks for digits first and leaves such a root unmapped.
            tagIndex = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            tagIndex = Integer.parseInt(tag.substring("binding_".length()));
        }
        if (tagIndex >= 0) {
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = includes != null && tagIndex >= 0 ? includes.layouts[tagIndex] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = -1;
            if (layouts != null) {
                for (int j = 0; include < 0 && j < layouts.length; j++) {
                    if (("layout/" + layouts[j] + "_0").equals(child.getTag())) {
                        include = j;
                    }
                }
            }
            if (include >= 0) {
                bindings[includes.indexes[tagIndex][include]] = DataBindingUtil.bind(child, includes.layoutIds[tagIndex][include]);
            } else {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    /**
     * Runs the bindings if any are pending.
     */
    public void executeBindingsInternal() {
        // This stub has no guard against a call made while bindings run and notifies no rebind
        // callbacks, unlike the data-binding runtime.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void requestRebind() {
        // The app's layouts bind no variables, so there is nothing to run again.
    }
}
