/*
 * Run by InterstitialFullScreenCallback for any kind other than 1, after the loader's ad is
 * cleared.
 */
package app.ads;

/** What a fragment does once its interstitial is over, or at once when none is shown. */
public interface FragmentAdCallback {
    void proceed();
}
