package app.binding;

/**
 * The owner whose back press OnBackInvokedHelper registers (AppCompat's delegate). No member is
 * used; no job reaches it.
 */
public interface BackPressedCallback {
}
