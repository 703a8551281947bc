/*
 * The static current field holds one implementation, null until assigned, and that implementation
 * supplies the default IntSource.
 */
package platform;

import random.IntSource;

/**
 * The platform hook random.IntSource reads its default source from (the Kotlin stdlib's
 * PlatformImplementations).
 */
public abstract class PlatformSupport {
    public static PlatformSupport current;

    public abstract IntSource defaultSource();
}
