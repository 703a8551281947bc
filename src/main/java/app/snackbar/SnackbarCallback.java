package app.snackbar;

/**
 * The callback a SnackbarRecord holds (Material's SnackbarManager.Callback); key is the bar it
 * belongs to. Only the field SnackbarManager reads; no job reaches it.
 */
public class SnackbarCallback {
    public BaseSnackbar key;
}
