package app.shadow;

import android.graphics.RectF;

/**
 * The size of one corner for given bounds (Material's CornerSize), as ShapePathBuilder calls it.
 * No job reaches it.
 */
public interface CornerTreatment {
    float getSize(RectF bounds);
}
