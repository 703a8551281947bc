package app.cache;

import app.pool.StateVerifier;
import app.pool.Verifiable;

import java.security.MessageDigest;

/**
 * Pairs a MessageDigest with its own StateVerifier so that it satisfies Verifiable.
 */
public final class DigestWrapper implements Verifiable {
    public final StateVerifier buffer;
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
        this.buffer = new StateVerifier();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.buffer;
    }
}
