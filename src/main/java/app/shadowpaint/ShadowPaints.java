/*
 * Static gradient colors and positions shared by all instances, plus per-instance colors, paints
 * and a path. The static arrays are null until assigned, and one assignment serves every instance.
 */
package app.shadowpaint;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * The paints and gradient arrays of Material's ShadowRenderer, as app.shadow's ops read them.
 */
public class ShadowPaints {
    public static int[] CORNER_COLORS;
    public static float[] CORNER_POSITIONS;
    public static int[] EDGE_COLORS;
    public static float[] EDGE_POSITIONS;
    public int startColor;
    public int middleColor;
    public int endColor;
    public Paint cornerShadowPaint;
    public Paint edgeShadowPaint;
    public Paint pathPaint;
    public Path scratchPath;
}
