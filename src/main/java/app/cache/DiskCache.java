package app.cache;

import app.engine.Callback;
import app.key.CacheKey;

import java.io.File;

/**
 * Keyed file storage: entries are written through a Callback and read back as files.
 */
public interface DiskCache {

    void write(CacheKey key, Callback writer);

    File getFile(CacheKey key);
}
