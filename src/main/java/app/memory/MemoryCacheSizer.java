/*
 * The constructor takes display metrics and a kind but stores neither, so instances carry no
 * state.
 */
package app.memory;

import android.util.DisplayMetrics;

/**
 * The screen size input of app.cache.MemorySizeCalculator, also the owner type of an array cache in
 * app.cache.SizedLruCache. It has only its constructor.
 */
public final class MemoryCacheSizer {
    public MemoryCacheSizer(DisplayMetrics displayMetrics, int kind) {
    }
}
