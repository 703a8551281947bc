/*
 * Wraps the platform back-gesture dispatcher of an Activity, which needs Android 13 or later.
 * registerCallback wraps a BackPressedCallback in an OnBackInvokedCallbackImpl, registers it at
 * overlay priority and returns it. That returned object is the one to pass to unregisterCallback
 * later.
 */
package app.binding;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class OnBackInvokedHelper {
    public static OnBackInvokedDispatcher dispatcherOf(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Dispatcher is typed Object but must be an OnBackInvokedDispatcher, or the cast throws.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackPressedCallback backPressedCallback) {
        Objects.requireNonNull(backPressedCallback);
        OnBackInvokedCallbackImpl onBackInvokedCallbackImpl = new OnBackInvokedCallbackImpl(backPressedCallback);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallbackImpl);
        return onBackInvokedCallbackImpl;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
