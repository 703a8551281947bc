/*
 * Keeps the continuation passed in and declares two callbacks, one for completion and one for
 * resumption. The context argument is not stored.
 */
package resumable;

/**
 * Base of app.async.SingleResumeTask: a task that holds the continuation to resume once it
 * completes.
 */
public abstract class ResumableBase<T> {
    public final Object continuation;

    public ResumableBase(Object context, Object continuation) {
        this.continuation = continuation;
    }

    public abstract void onCompleted(Object state);

    public abstract void onResumed(Object state);
}
