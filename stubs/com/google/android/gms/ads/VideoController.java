// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoController: only the type that
// MediaContent.getVideoController() returns; the app calls nothing on it.
package com.google.android.gms.ads;

public final class VideoController {
}
