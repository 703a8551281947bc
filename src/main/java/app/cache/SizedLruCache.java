/*
 * An LruCache whose behavior depends on kind. Kind 0 holds engine resources, sizes each by
 * Resource.getSize, and recycles evicted ones through the owner's recycler. Kind 1 has a maximum
 * of 500, counts every entry as 1, and returns each evicted PoolableArray key to the shared pool.
 */
package app.cache;

import app.array.PoolableArray;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;
import com.bumptech.glide.util.LruCache;
import app.engine.ResourceHolder;
import app.memory.MemoryCacheSizer;

import java.util.ArrayDeque;

public final class SizedLruCache extends LruCache {

    /** 0: cache of engine resources, 1: cache of pooled arrays. */
    public final int kind;
    public Object owner;

    public SizedLruCache(long maxSize) {
        super(maxSize);
        kind = 0;
    }

    public SizedLruCache(MemoryCacheSizer sizer) {
        super(500L);
        kind = 1;
        owner = sizer;
    }

    @Override
    public final int getSize(Object item) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) item;
                // A null resource still counts as 1 toward the cache's size.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        switch (kind) {
            case 0:
                ResourceRemovedListener listener = (ResourceRemovedListener) owner;
                // The kind 0 constructor leaves owner null, so it must be set to a ResourceHolder
                // later; with no owner or a null item, eviction does nothing.
                if (!(listener == null || item == null)) {
                    ((ResourceHolder) listener).recycler.recycle((Resource) item, true);
                    return;
                }
                return;
            default:
                PoolableArray array = (PoolableArray) key;
                ArrayDeque pool = PoolableArray.pool;
                // The pool is a static deque shared through the class, so the offer is made while
                // holding its lock.
                synchronized (pool) {
                    pool.offer(array);
                }
                return;
        }
    }
}
