/*
 * Draws the shadow along one straight edge, from (startX, startY) to the point held in edge, as a
 * linear gradient strip shadowOffset pixels thick. The strip is laid out along the x axis from the
 * origin, then rotated and moved onto the edge by a copy of the given matrix, so the caller's
 * matrix is left unchanged. The color array is a static field of ShadowPaints and is overwritten
 * on every draw.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.shadowpaint.ShadowPaints;

public final class EdgeShadowOp extends ShadowOp {

    public final EdgeState edge;
    public final float startX;
    public final float startY;

    public EdgeShadowOp(EdgeState edge, float startX, float startY) {
        this.edge = edge;
        this.startX = startX;
        this.startY = startY;
    }


    @Override
    public final void draw(Matrix m, ShadowPaints paints, int shadowOffset, Canvas canvas) {
        float dy = edge.y - startY;
        float dx = edge.x - startX;
        // The rectangle below runs along x from 0 to the edge length.
        float length = (float) Math.hypot(dy, dx);

        // An edge from (0,0) to (30,40) gives length 50, so the strip starts as a 50-wide rect of
        // zero height.
        RectF rect = new RectF(0.0F, 0.0F, length, 0.0F);

        Matrix transform = new Matrix(m);

        transform.preTranslate(startX, startY);
        transform.preRotate(getAngle());

        // Grows the zero-height rect down by shadowOffset, then shifts it up by the same amount,
        // so it spans y from -shadowOffset to 0 on one side of the edge line.
        rect.bottom += (float) shadowOffset;
        rect.offset(0.0F, (float) -shadowOffset);

        int[] colors = ShadowPaints.EDGE_COLORS;
        colors[0] = paints.endColor;
        colors[1] = paints.middleColor;
        colors[2] = paints.startColor;

        Paint paint = paints.edgeShadowPaint;
        float left = rect.left;
        float top = rect.top;
        // right equals left, so the gradient runs straight across the strip's thickness, from
        // endColor at its outer side to startColor at the edge line.
        float right = rect.left;
        float bottom = rect.bottom;

        LinearGradient gradient = new LinearGradient(
                left,
                top,
                right,
                bottom,
                colors,
                ShadowPaints.EDGE_POSITIONS,
                Shader.TileMode.CLAMP);

        paint.setShader(gradient);

        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rect, paint);

        canvas.restore();
    }

    /**
     * Takes atan of the slope, so the result lies between -90 and 90 degrees and an edge gives the
     * same angle in either direction.
     */
    public final float getAngle() {
        double atan = Math.atan((edge.y - startY) / (edge.x - startX));
        return (float) Math.toDegrees(atan);
    }
}
