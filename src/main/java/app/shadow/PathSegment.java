/*
 * Adds a shadow angle and a list of shadow ops to ShapePath. reset and applyShadowAngle take
 * arguments but change neither field nor the inherited path.
 */
package app.shadow;

import com.google.android.material.shape.ShapePath;

import java.util.ArrayList;

/**
 * Material's ShapePath, with the members that ShapePathBuilder and CornerPathProvider use under
 * other names. Its methods do nothing.
 */
public class PathSegment extends ShapePath {
    public float shadowAngle;
    /**
     * Raw list, created once per instance and never replaced.
     */
    public final ArrayList shadowOps = new ArrayList();

    public void reset(float startX, float startY, float shadowAngle) {
    }

    public void applyShadowAngle(float shadowAngle) {
    }
}
