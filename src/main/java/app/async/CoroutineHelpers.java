/*
 * Static, stateless helpers that never read their arguments: both methods always throw
 * UnsupportedOperationException, so every call ends in that exception.
 */
package app.async;

/**
 * Coroutine helpers that ExceptionAwareTask (handleCoroutineException: report a failure to a
 * context) and SingleResumeTask (resumeCancellableWith: resume a continuation with a result) call.
 * The app never runs either; each throws.
 */
public final class CoroutineHelpers {
    /**
     * The private constructor prevents instances.
     */
    private CoroutineHelpers() {
    }

    public static void handleCoroutineException(Object context, Throwable e) {
        throw new UnsupportedOperationException("not used by the app");
    }

    public static void resumeCancellableWith(Object continuation, Object result, Object onCancellation) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
