/*
 * Plain mutable holder for a shape's four corners, their sizes and its four edges, all null until
 * set. Each corner has a CornerPathProvider and a separate CornerSize, and the two are set
 * independently.
 */
package app.shadow;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.EdgeTreatment;

import app.binding.CornerPathProvider;

/**
 * The corners and edges of a shape (Material's ShapeAppearanceModel), as ShapePathBuilder reads
 * them.
 */
public class ShapeAppearance {
    public CornerPathProvider topLeftCorner;
    public CornerPathProvider topRightCorner;
    public CornerPathProvider bottomRightCorner;
    public CornerPathProvider bottomLeftCorner;
    /**
     * Sizes are kept apart from the corner providers, so a reader needs both the provider and the
     * size to draw a corner.
     */
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
}
