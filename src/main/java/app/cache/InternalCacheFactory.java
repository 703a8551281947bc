/*
 * Hands DiskCacheFactory a UsageDataManager built from the context and 0.
 */
package app.cache;

import android.content.Context;

public final class InternalCacheFactory extends DiskCacheFactory {

    public InternalCacheFactory(Context context) {
        super(new UsageDataManager(context, 0));
    }
}
