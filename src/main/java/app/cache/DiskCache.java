package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

/**
 * Keyed file storage: entries are written through a Writer and read back as files.
 */
public interface DiskCache {

    void write(Key key, Writer writer);

    File getFile(Key key);
}
