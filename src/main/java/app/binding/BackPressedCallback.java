package app.binding;

/**
 * The owner whose back press OnBackInvokedHelper registers (AppCompat's delegate). It declares no
 * members.
 */
public interface BackPressedCallback {
}
