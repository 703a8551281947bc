package app.shadow;

/**
 * The end point of a straight shape-path segment (Material's ShapePath.PathLineOperation), read by
 * EdgeShadowOp. Only the fields its code reads; no job reaches it.
 */
public class EdgeState {
    public float x;
    public float y;
}
