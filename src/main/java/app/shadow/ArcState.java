package app.shadow;

/**
 * The arc of a shape path (Material's ShapePath.PathArcOperation), read by CornerShadowOp. Only
 * the fields its code reads; no job reaches it.
 */
public class ArcState {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startAngle;
    public float sweepAngle;
}
