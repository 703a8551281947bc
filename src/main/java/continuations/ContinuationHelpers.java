package continuations;

/**
 * Continuation helpers named by app.async.SingleResumeTask. No job reaches them; signatures only.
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
