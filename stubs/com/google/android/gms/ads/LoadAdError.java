// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error every load of
// this stand-in reports (code 3, the real SDK's ERROR_CODE_NO_FILL), since it loads no ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
