/*
 * pool is one static ArrayDeque shared by every instance; ArrayDeque is not synchronized, so it
 * must be used from one thread at a time.
 */
package app.array;

import java.util.ArrayDeque;

/**
 * An entry of app.cache.SizedLruCache (kind 1); evicted entries go back to pool.
 */
public final class PoolableArray {
    public static final ArrayDeque<PoolableArray> pool = new ArrayDeque<>();
}
