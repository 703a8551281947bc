/*
 * Two static helpers, each taking an Object and returning an Object. Neither reads its argument,
 * and the private constructor prevents instances.
 */
package continuations;

/**
 * Continuation helpers that app.async.SingleResumeTask calls. The app never runs them; each throws.
 */
public final class ContinuationHelpers {
    private ContinuationHelpers() {
    }

    public static Object intercept(Object continuation) {
        throw new UnsupportedOperationException("not used by the app");
    }

    public static Object toResult(Object state) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
