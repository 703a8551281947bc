package app.shadow;

import com.google.android.material.shape.EdgeTreatment;

import app.binding.ReflectiveLookup;

/**
 * The corners and edges of a shape (Material's ShapeAppearanceModel), as ShapePathBuilder reads
 * them. Only the fields it reads; no job reaches it.
 */
public class ShapeAppearance {
    public ReflectiveLookup topLeftCorner;
    public ReflectiveLookup topRightCorner;
    public ReflectiveLookup bottomRightCorner;
    public ReflectiveLookup bottomLeftCorner;
    public CornerTreatment topLeftCornerSize;
    public CornerTreatment topRightCornerSize;
    public CornerTreatment bottomRightCornerSize;
    public CornerTreatment bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
}
