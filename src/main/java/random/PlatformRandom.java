/*
 * One abstract getter exposes the java.util.Random that subclasses draw their values from.
 */
package random;

import java.util.Random;

/**
 * A source backed by a java.util.Random (the Kotlin stdlib's AbstractPlatformRandom), as
 * ThreadBoundRandom extends it.
 */
public abstract class PlatformRandom {
    public abstract Random getImplementation();
}
