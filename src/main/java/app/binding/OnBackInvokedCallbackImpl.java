/*
 * Stores its owner at construction. onBackInvoked has an empty body, so a back gesture delivered
 * here changes no state.
 */
package app.binding;

import android.window.OnBackInvokedCallback;

/**
 * The back-invoked callback that OnBackInvokedHelper registers for a BackPressedCallback.
 */
public final class OnBackInvokedCallbackImpl implements OnBackInvokedCallback {
    public final BackPressedCallback owner;

    public OnBackInvokedCallbackImpl(BackPressedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBackInvoked() {
    }
}
