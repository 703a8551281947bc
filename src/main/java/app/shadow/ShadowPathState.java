/*
 * A BitSet of op flags and arrays of corner and edge ShadowOps, all null until set.
 */
package app.shadow;

import java.util.BitSet;

/**
 * The shadow state of a shape drawable (Material's MaterialShapeDrawable), as ShapePathBuilder
 * writes it.
 */
public class ShadowPathState {
    public BitSet opFlags;
    public ShadowOp[] cornerOps;
    public ShadowOp[] edgeOps;
}
