// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus:
// opaque here; the app only null-checks it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
