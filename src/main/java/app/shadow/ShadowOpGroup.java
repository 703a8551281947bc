/*
 * Bundles a list of shadow steps with one matrix and draws them in list order, so a corner's or
 * edge's steps share one placement.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import app.shadowpaint.ShadowPaints;

public final class ShadowOpGroup extends ShadowOp {

    public final Matrix matrix;
    public final List ops;

    public ShadowOpGroup(ArrayList ops, Matrix matrix) {
        this.ops = ops;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix m,
                           ShadowPaints paints,
                           int shadowOffset,
                           Canvas canvas) {
        // The matrix argument is not used: each step gets this group's own matrix, which
        // ShapePathBuilder sets to a copy of the corner or edge transform. Every list element must
        // be a ShadowOp or the cast throws.
        for (Object op : ops) {
            ShadowOp shadowOp = (ShadowOp) op;
            shadowOp.draw(matrix,
                    paints,
                    shadowOffset,
                    canvas);
        }
    }
}
