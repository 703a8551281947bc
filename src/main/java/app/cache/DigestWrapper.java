package app.cache;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Pairs a MessageDigest with its own StateVerifier so that it satisfies Poolable.
 */
public final class DigestWrapper implements Poolable {
    public final StateVerifier stateVerifier;
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
        this.stateVerifier = StateVerifier.newInstance();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
