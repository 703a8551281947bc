/*
 * Defines one shadow-drawing step, which subclasses paint onto a canvas with a matrix, shared
 * paints and a pixel offset.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;

import app.shadowpaint.ShadowPaints;

public abstract class ShadowOp {

    public abstract void draw(Matrix matrix,
                              ShadowPaints paints,
                              int shadowOffset,
                              Canvas canvas);

    public static final Matrix IDENTITY_MATRIX = new Matrix();

}
