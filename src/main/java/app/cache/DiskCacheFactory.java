/*
 * The constructor discards its UsageDataManager, so instances carry no state of their own.
 */
package app.cache;

/**
 * The base of InternalCacheFactory: a disk cache factory on the cache directory that a
 * UsageDataManager made with (context, 0) names. It has only its constructor.
 */
public class DiskCacheFactory {
    public DiskCacheFactory(UsageDataManager directoryGetter) {
    }
}
