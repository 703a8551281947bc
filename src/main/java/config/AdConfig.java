/*
 * Process-wide ad settings kept as mutable static fields that screens read and write directly. The
 * private constructor keeps the class from being instantiated elsewhere.
 */
package config;

/**
 * The ad settings, filled from Remote Config by SplashRemoteConfigListener. Until then ads are off
 * and every ad unit id is empty, so each ad slot hides itself.
 */
public final class AdConfig {
    /** Ads_status. */
    public static boolean adsEnabled = false;
    /** Ads_click: interstitials are shown once every clickLimit taps; clickCount counts down. */
    public static int clickLimit = 0;
    public static int clickCount = 0;
    /** Ads_first_click_inter, and the taps left before the first interstitial. */
    public static int firstClickInterstitial = 0;
    public static int remainingClicks = 0;
    public static String googleAppOpen = "";
    public static String googleAppOpenSplash = "";
    public static String googleBanner = "";
    public static String googleInterstitial = "";
    public static String googleNative = "";
    public static String googleNativeLanguage = "";

    private AdConfig() {
    }
}
