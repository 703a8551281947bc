/*
 * Gives Material's bottom-bar base class a name in this package. It also adds one static
 * main-thread Handler slot that all snackbar code shares. The constructor hands its four arguments
 * straight to the superclass, in the same order.
 */
package app.snackbar;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Material's BaseTransientBottomBar under the name AccessibleSnackbar and SnackbarManager use;
 * mainHandler stands for its package-private main-thread handler. The app shows its snackbar with
 * Material's Snackbar.
 */
public abstract class BaseSnackbar extends BaseTransientBottomBar<BaseSnackbar> {
    public static Handler mainHandler;

    public BaseSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }
}
