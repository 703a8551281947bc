/*
 * BaseSnackbar subclass that hands its views to the base constructor and also looks up the system
 * AccessibilityManager from the parent's context. The static array lists two theme attributes, the
 * snackbar button style and the text view style.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends BaseSnackbar {
    public static final int[] snackbarStyleAttrs = {com.calderio.activity.tracker.R.attr.snackbarButtonStyle, com.calderio.activity.tracker.R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean paused;

    public AccessibleSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
