// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: an empty request object;
// no ad is ever requested from a server.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
