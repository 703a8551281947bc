/*
 * Run by InterstitialFullScreenCallback for kind 1, after the loader's ad is cleared.
 */
package app.ads;

/** What an activity does once its interstitial is over, or at once when none is shown. */
public interface ActivityAdCallback {
    void proceed();
}
