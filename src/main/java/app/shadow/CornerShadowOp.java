/*
 * Draws the shadow for one rounded corner as a radial gradient, using the arc box and angles from
 * a PathArcOperation. A positive sweep marks an outer corner: the oval grows by shadowOffset,
 * colors run from startColor outward to endColor, and the corner wedge is removed from the clip. A
 * negative sweep marks an inner corner, drawn inside the arc with the colors in reverse order. The
 * color and position arrays are static fields of ShadowPaints, so each draw overwrites their
 * entries before building the gradient.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import com.google.android.material.shape.ShapePath.PathArcOperation;

import app.shadowpaint.ShadowPaints;

public final class CornerShadowOp extends ShadowOp {

    public final PathArcOperation arcState;

    public CornerShadowOp(PathArcOperation arcState) {
        this.arcState = arcState;
    }

    @Override
    public final void draw(Matrix m,
                           ShadowPaints paints,
                           int shadowOffset,
                           Canvas canvas) {
        float start = arcState.startAngle;
        float sweep = arcState.sweepAngle;

        RectF rect = new RectF(arcState.left, arcState.top, arcState.right, arcState.bottom);

        boolean drawInside = sweep < 0.0F;
        Path shadowPath = paints.scratchPath;
        int[] colors = ShadowPaints.CORNER_COLORS;

        float radius;
        if (drawInside) {
            colors[0] = Color.TRANSPARENT;
            colors[1] = paints.endColor;
            colors[2] = paints.middleColor;
            colors[3] = paints.startColor;
        } else {
            // Builds a pie wedge from the oval's center along the arc and back, then grows the
            // oval by shadowOffset on every side so the gradient reaches past the shape.
            shadowPath.rewind();
            float centerX = rect.centerX();
            float centerY = rect.centerY();
            shadowPath.moveTo(centerX, centerY);
            shadowPath.arcTo(rect, start, sweep);
            shadowPath.close();
            rect.inset(-shadowOffset, -shadowOffset);
            colors[0] = Color.TRANSPARENT;
            colors[1] = paints.startColor;
            colors[2] = paints.middleColor;
            colors[3] = paints.endColor;
        }

        // The radius comes from the width alone, and a difference in height is handled by scaling
        // the canvas below.
        radius = rect.width() / 2.0F;
        // An oval of zero or negative width gives no usable gradient, so nothing is drawn.
        if (radius <= 0.0F) {
            return;
        }
        // With radius 20 and offset 4, startRatio is 0.8 and the middle stop is (0.2 / 2) + 0.8 =
        // 0.9, so the second color sits at 80% of the radius and the third at 90%.
        float startRatio = 1.0F - (float) shadowOffset / radius;
        float[] positions = ShadowPaints.CORNER_POSITIONS;
        positions[1] = startRatio;
        positions[2] = ((1.0F - startRatio) / 2.0F + startRatio);

        RadialGradient gradient = new RadialGradient(rect.centerX(),
                rect.centerY(),
                radius,
                colors,
                positions,
                Shader.TileMode.CLAMP);

        Paint paint = paints.cornerShadowPaint;
        paint.setShader(gradient);
        canvas.save();
        canvas.concat(m);

        // The gradient is circular, so y is scaled by height over width to stretch it over an
        // elliptical corner; a 40 by 20 oval scales y by 0.5.
        float heightScale = rect.height() / rect.width();

        canvas.scale(1.0F, heightScale);
        if (!drawInside) {
            // Removes the corner's own wedge from the clip so the outer shadow is not painted over
            // the shape.
            canvas.clipPath(shadowPath, Region.Op.DIFFERENCE);
            canvas.drawPath(shadowPath, paints.pathPaint);
        }

        // Draws the arc as a filled pie slice (useCenter true) painted with the gradient.
        canvas.drawArc(rect, start, sweep, true, paint);

        canvas.restore();
    }
}
