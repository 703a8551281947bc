/*
 * A single-method completion hook that callers invoke with the outcome of a scheduling attempt.
 */
package callback;

/** Told whether scheduling an event worked: null, or the failure (scheduling.UsageListTask). */
public interface ResultCallback {
    void onResult(Exception error);
}
