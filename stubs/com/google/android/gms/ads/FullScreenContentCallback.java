// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: events of a
// shown full-screen ad, every one a no-op unless overridden. This stand-in never shows an ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
