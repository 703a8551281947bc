/*
 * A ThreadLocal, so each thread sees its own value. It adds only kind.
 */
package local;

/**
 * The per-thread holder of random.ThreadBoundRandom: a java.lang.ThreadLocal. kind is not read.
 */
public class ThreadStorage extends ThreadLocal {
    public final int kind;

    public ThreadStorage(int kind) {
        this.kind = kind;
    }
}
