/*
 * Three parallel tables indexed by binding slot, passed to ViewDataBinding.mapBindings when a
 * layout is mapped: the include tags inside a slot's view, the slots they fill and their layout
 * ids.
 */
package app.binding;

/**
 * The layouts a binding includes: for the view in slot 1, the include tags its children may carry
 * and the slot and layout id each one is bound into. setIncludes takes no parent slot; the
 * includes of every binding here sit in the LinearLayout of slot 1.
 */
public final class IncludedLayouts {

    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    /**
     * Every row starts null, and bindingCount must exceed 1 for setIncludes to have a slot 1.
     */
    public IncludedLayouts(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /**
     * The three arrays must be the same length and index-aligned: entry i of each describes one
     * include.
     */
    public void setIncludes(int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        layouts[1] = includeLayouts;
        indexes[1] = includeIndexes;
        layoutIds[1] = includeLayoutIds;
    }
}
