/*
 * One abstract getter returns the java.util.Random that subclasses build their values on.
 */
package random;

import java.util.Random;

/**
 * A source backed by a java.util.Random (the Kotlin stdlib's AbstractPlatformRandom), as
 * ThreadLocalRandomSource extends it.
 */
public abstract class RandomSource {
    public abstract Random getRandom();
}
