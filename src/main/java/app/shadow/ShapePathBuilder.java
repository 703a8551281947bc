/*
 * Builds a shape's outline Path inside a bounds rectangle from four corners and four edges, and,
 * when a holder is given, also stores the shadow steps for each one. Corners are numbered 0
 * top-right, 1 bottom-right, 2 bottom-left and 3 top-left. Each corner outline is made in its own
 * frame, then moved to its bounds corner and turned by (i + 1) * 90 degrees. Edges run from the
 * end of one corner to the start of the next. Scratch paths, matrices and arrays are fields reused
 * on every call, so one builder must not run two calculatePath calls at the same time.
 */
package app.shadow;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import app.binding.CornerPathProvider;
import app.shape.ShapeAppearanceHolder;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.EdgeTreatment;

public final class ShapePathBuilder {
    public final PathSegment[] cornerSegments;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final Path boundsPath;
    public final Path overlapPath;
    public final PointF tmpPoint;
    public final PathSegment edgeSegment;
    public final float[] tmpPoints;
    public final float[] tmpPoints2;
    public final Path edgePath;
    public final Path intersectPath;
    public final boolean shouldClip;

    {
        // Creates the four per-corner segments and matrices once, so each calculatePath call only
        // resets and refills them.
        int count = 4;
        cornerSegments = new PathSegment[count];
        cornerTransforms = new Matrix[count];
        edgeTransforms = new Matrix[count];
        tmpPoint = new PointF();
        overlapPath = new Path();
        boundsPath = new Path();
        edgeSegment = new PathSegment();
        tmpPoints = new float[2];
        tmpPoints2 = new float[2];
        edgePath = new Path();
        intersectPath = new Path();
        shouldClip = true;
        int index = 0;

        for (count = 4; index < count; ++index) {
            cornerSegments[index] = new PathSegment();
            cornerTransforms[index] = new Matrix();
            edgeTransforms[index] = new Matrix();

        }
    }

    public final void calculatePath(ShapeAppearance shapeAppearance, float interpolation, RectF bounds, ShapeAppearanceHolder holder, Path path) {
        // The caller's path is appended to, so it is rewound first to drop earlier contours.
        path.rewind();
        overlapPath.rewind();
        boundsPath.rewind();
        // boundsPath holds only the bounds rectangle, and edges that overlap a corner are cut
        // against it below.
        boundsPath.addRect(bounds, Path.Direction.CW);

        // Builds each corner and the transforms that place it on the bounds.
        int i;
        for (i = 0; i < 4; ++i) {
            CornerSize cornerSize = getCornerSize(shapeAppearance, i);
            getCornerPathProvider(shapeAppearance, i).getCornerPath(interpolation, cornerSize.getCornerSize(bounds), cornerSegments[i]);
            // Corner 0 turns 90 degrees, corner 1 turns 180, corner 2 turns 270 and corner 3 turns
            // 360.
            float rotation = (float) ((i + 1) * 90);

            cornerTransforms[i].reset();
            getCoordinatesOfCorner(i, bounds, tmpPoint);
            cornerTransforms[i].setTranslate(tmpPoint.x, tmpPoint.y);
            cornerTransforms[i].preRotate(rotation);

            tmpPoints[0] = cornerSegments[i].endX;
            tmpPoints[1] = cornerSegments[i].endY;
            // Maps the corner's end point into shape coordinates, and the edge after this corner
            // starts there with the same rotation.
            cornerTransforms[i].mapPoints(tmpPoints);

            edgeTransforms[i].reset();
            edgeTransforms[i].setTranslate(tmpPoints[0], tmpPoints[1]);
            edgeTransforms[i].preRotate(rotation);
        }

        // Joins the corners with straight edges.
        for (i = 0; i < 4; ++i) {
            tmpPoints[0] = cornerSegments[i].startX;
            tmpPoints[1] = cornerSegments[i].startY;
            cornerTransforms[i].mapPoints(tmpPoints);
            // The first corner opens the contour, and each later corner is joined by a straight
            // line from the previous edge's end to its own start.
            if (i == 0) {
                path.moveTo(tmpPoints[0], tmpPoints[1]);
            } else {
                path.lineTo(tmpPoints[0], tmpPoints[1]);
            }

            cornerSegments[i].applyToPath(cornerTransforms[i], path);

            if (holder != null) {
                PathSegment cornerSegment = cornerSegments[i];
                Matrix transform = cornerTransforms[i];
                ShadowPathState state = (ShadowPathState) holder.shadowState;
                BitSet flags = state.opFlags;

                // Corners use bits 0 to 3 of the state's flags and edges use bits 4 to 7, and this
                // call clears the corner's bit.
                flags.set(i, false);
                cornerSegment.applyShadowAngle(cornerSegment.shadowAngle);

                // Copies the transform and op list so the stored group keeps this call's values
                // after the shared fields are reused.
                Matrix m = new Matrix(transform);
                ArrayList<ShadowOp> ops = new ArrayList<>(cornerSegment.shadowOps);

                ShadowOp op = new ShadowOpGroup(ops, m);
                state.cornerOps[i] = op;
            }

            Matrix m;
            ShadowOp op;
            // Wraps around, so the edge after corner 3 leads back to corner 0.
            int nextIndex = (i + 1) % 4;

            tmpPoints[0] = cornerSegments[i].endX;
            tmpPoints[1] = cornerSegments[i].endY;
            cornerTransforms[i].mapPoints(tmpPoints);

            tmpPoints2[0] = cornerSegments[nextIndex].startX;
            tmpPoints2[1] = cornerSegments[nextIndex].startY;
            cornerTransforms[nextIndex].mapPoints(tmpPoints2);

            // The edge spans the gap from this corner's end to the next corner's start, shortened
            // by 0.001 and never below 0: a gap of 10 gives 9.999, and a gap of 0 gives 0.
            float length = (float) Math.hypot((tmpPoints[0] - tmpPoints2[0]), (tmpPoints[1] - tmpPoints2[1]));
            float edgeLength = Math.max(length - 0.001F, 0.0F);

            tmpPoints[0] = cornerSegments[i].endX;
            tmpPoints[1] = cornerSegments[i].endY;
            cornerTransforms[i].mapPoints(tmpPoints);

            float centerDistance;
            if (i != 1 && i != 3) {
                centerDistance = Math.abs(bounds.centerY() - tmpPoints[1]);
            } else {
                centerDistance = Math.abs(bounds.centerX() - tmpPoints[0]);
            }

            // The edge is built in its own frame as a line from the origin along x, then placed by
            // edgeTransforms[i].
            edgeSegment.reset(0.0F, 270.0F, 0.0F);
            EdgeTreatment edge = getEdgeTreatmentForIndex(shapeAppearance, i);
            edge.getClass();

            edgeSegment.lineTo(edgeLength, 0.0F);
            edgePath.reset();
            edgeSegment.applyToPath(edgeTransforms[i], edgePath);
            // An edge that overlaps either neighboring corner goes into overlapPath, joined to the
            // result by union at the end, instead of being added to the main contour.
            // intersectsCornerEdge replaces edgePath with the overlap it found.
            if (shouldClip && (intersectsCornerEdge(edgePath, i) || intersectsCornerEdge(edgePath, nextIndex))) {
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE);
                tmpPoints[0] = edgeSegment.startX;
                tmpPoints[1] = edgeSegment.startY;
                edgeTransforms[i].mapPoints(tmpPoints);

                overlapPath.moveTo(tmpPoints[0], tmpPoints[1]);
                edgeSegment.applyToPath(edgeTransforms[i], overlapPath);
            } else {
                edgeSegment.applyToPath(edgeTransforms[i], path);
            }

            // Stored the same way as the corners, under bit i + 4 and edgeOps[i].
            if (holder != null) {
                Matrix edgeTransform = edgeTransforms[i];
                m = new Matrix(edgeTransform);

                ShadowPathState state = (ShadowPathState) holder.shadowState;
                BitSet flags = state.opFlags;
                int index = i + 4;
                flags.set(index, false);

                edgeSegment.applyShadowAngle(edgeSegment.shadowAngle);

                ArrayList<ShadowOp> edgeOps = new ArrayList<>(edgeSegment.shadowOps);
                op = new ShadowOpGroup(edgeOps, m);

                state.edgeOps[i] = op;
            }
        }

        path.close();
        overlapPath.close();
        // The union runs only when at least one edge was moved to overlapPath.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    private CornerSize getCornerSize(ShapeAppearance shapeAppearance, int index) {
        // Index 1 gives bottom-right, 2 bottom-left and 3 top-left, and any other index, 0
        // included, gives top-right.
        return index != 1 ? (index != 2 ? (index != 3 ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize) : shapeAppearance.bottomLeftCornerSize) : shapeAppearance.bottomRightCornerSize;
    }

    private CornerPathProvider getCornerPathProvider(ShapeAppearance shapeAppearance, int index) {
        return index != 1 ? (index != 2 ? (index != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner) : shapeAppearance.bottomLeftCorner) : shapeAppearance.bottomRightCorner;
    }

    /**
     * Uses the same numbering as the corner sizes: 0 right-top, 1 right-bottom, 2 left-bottom, 3
     * left-top, and any other index gives right-top.
     */
    private void getCoordinatesOfCorner(int index, RectF bounds, PointF point) {
        float x;
        float y;
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    x = bounds.right;
                } else {
                    x = bounds.left;
                }

                y = bounds.top;
            } else {
                x = bounds.left;
                y = bounds.bottom;
            }
        } else {
            x = bounds.right;
            y = bounds.bottom;
        }

        point.set(x, y);
    }

    private EdgeTreatment getEdgeTreatmentForIndex(ShapeAppearance shapeAppearance, int index) {
        // Edge i follows corner i: 0 right, 1 bottom, 2 left, 3 top, and any other index gives the
        // right edge.
        return index != 1 ? (index != 2 ? (index != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge) : shapeAppearance.leftEdge) : shapeAppearance.bottomEdge;
    }

    /**
     * Builds the corner's placed outline and intersects pathToCheck with it in place, so
     * pathToCheck holds only the overlap after the call.
     */
    public final boolean intersectsCornerEdge(Path pathToCheck, int index) {
        intersectPath.reset();

        cornerSegments[index].applyToPath(cornerTransforms[index], intersectPath);

        RectF bounds = new RectF();

        pathToCheck.computeBounds(bounds, true);
        intersectPath.computeBounds(bounds, true);

        pathToCheck.op(intersectPath, Path.Op.INTERSECT);
        pathToCheck.computeBounds(bounds, true);

        // True whenever the overlap's bounds have positive width and height.
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }
}
