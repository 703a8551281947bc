package app.ads;

/** What a fragment does once its interstitial is over, or at once when none is shown. */
public interface AdCallback2 {
    void proceed();
}
