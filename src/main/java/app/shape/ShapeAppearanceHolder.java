/*
 * Holds one field, shadowState, that a shape path build fills in for its listener to read.
 */
package app.shape;

/**
 * The listener of a shape path build (Material's ShapeAppearancePathProvider.PathListener); it
 * carries the shadow state that ShapePathBuilder fills.
 */
public class ShapeAppearanceHolder {
    public Object shadowState;
}
