/*
 * Static slots shared by the splash screen and later screens: a native-ad cache and two flags.
 * They are null or false until something sets them.
 */
package core;

import app.ads.NativeAdManager;

/** Shared ad state: the native-ad cache made on the splash screen, and the app-open ad flags. */
public final class AdManager {
    public static NativeAdManager adUtilNative;
    /** True while the splash app-open ad is on screen. */
    public static boolean adShowing;
    /** Set once the splash screen has moved on. */
    public static boolean isReady;

    private AdManager() {
    }
}
