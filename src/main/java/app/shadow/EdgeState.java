/*
 * Two mutable floats, both 0 until set.
 */
package app.shadow;

/**
 * The end point of a straight shape-path segment (Material's ShapePath.PathLineOperation), read by
 * EdgeShadowOp.
 */
public class EdgeState {
    public float x;
    public float y;
}
