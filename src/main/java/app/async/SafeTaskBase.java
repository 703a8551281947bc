/*
 * Keeps only the context given at construction and leaves handleException to subclasses.
 */
package app.async;

/**
 * Base of ExceptionAwareTask: a task with a context that is asked to handle its own failures.
 */
public abstract class SafeTaskBase {
    public final Object context;

    /**
     * active is accepted but never stored or read.
     */
    public SafeTaskBase(Object context, boolean active) {
        this.context = context;
    }

    public abstract boolean handleException(Throwable e);
}
