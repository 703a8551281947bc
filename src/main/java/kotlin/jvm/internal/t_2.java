package kotlin.jvm.internal;

/**
 * Helpers named by app.async.ExceptionAwareTask (k: report a failure to a context) and
 * SingleResumeTask (m: resume a continuation with a result). Not a Kotlin runtime class; no job
 * reaches them, signatures only.
 */
public final class t_2 {
    private t_2() {
    }

    public static void k(Object context, Throwable e) {
        throw new UnsupportedOperationException("not used by the app");
    }

    public static void m(Object continuation, Object result, Object onCancellation) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
