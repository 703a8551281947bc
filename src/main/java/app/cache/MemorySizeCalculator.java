/*
 * Gathers the context, the activity manager and a MemoryCacheSizer built from the display metrics,
 * then picks a memory multiplier: 4 below Android O, 1 from O on, and 0 on low-RAM devices from O
 * on.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.memory.MemoryCacheSizer;

public final class MemorySizeCalculator {
    public final Context context;
    public final MemoryCacheSizer screenDimensions;
    public final ActivityManager activityManager;
    public float memoryMultiplier;

    public static final int DEFAULT_SIZE_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        memoryMultiplier = DEFAULT_SIZE_MULTIPLIER;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        screenDimensions = new MemoryCacheSizer(context.getResources().getDisplayMetrics(), 22);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The low-RAM check runs only from O on, so a low-RAM device below O keeps the
            // multiplier 4.
            if (activityManager.isLowRamDevice()) {
                memoryMultiplier = 0.0f;
            }
        }
    }
}
