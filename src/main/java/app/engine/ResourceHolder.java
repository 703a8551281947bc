/*
 * Holds one Recycler, the callback that is given a Glide Resource to recycle together with a
 * forceNextFrame flag.
 */
package app.engine;

import com.bumptech.glide.load.engine.Resource;

/**
 * The listener that app.cache.SizedLruCache (kind 0) hands evicted resources to, through its
 * recycler.
 */
public class ResourceHolder {
    /**
     * Null until assigned.
     */
    public Recycler recycler;

    public interface Recycler {
        void recycle(Resource resource, boolean forceNextFrame);
    }
}
