/*
 * Holds a hidden flag, a cached native ad and a log tag; the context is only null-checked, never
 * stored.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdState {
    public boolean hidden;
    public NativeAd nativeAd;
    public final String tag;

    public NativeAdState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.tag = "nativead====";
    }
}
