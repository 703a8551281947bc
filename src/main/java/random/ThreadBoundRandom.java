/*
 * Returns as its implementation the Random held in a ThreadStorage, failing with a Kotlin null
 * check if the storage yields null.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import local.ThreadStorage;

public final class ThreadBoundRandom extends PlatformRandom {
    public final ThreadStorage storage = new ThreadStorage(4);

    @Override
    public final Random getImplementation() {
        Object stored = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(stored, "implStorage.get()");
        return (Random) stored;
    }
}
