/*
 * A plain holder that ties a snackbar callback to the bar it serves, through key.
 */
package app.snackbar;

/**
 * The callback a SnackbarRecord holds (Material's SnackbarManager.Callback); key is the bar it
 * belongs to.
 */
public class SnackbarCallback {
    public BaseSnackbar key;
}
