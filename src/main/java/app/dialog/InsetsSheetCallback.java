/*
 * Keeps a sheet view and a set of window insets, each given once at construction. Both callback
 * methods are empty, so registering this callback changes nothing when the sheet slides or changes
 * state.
 */
package app.dialog;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The sheet callback that follows window insets (Material's BottomSheetDialog edge-to-edge
 * callback), as app.events.DelegatingProvider builds it. It does nothing on a state change or slide.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;

    public InsetsSheetCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    /**
     * Empty, so state changes leave the sheet and insets untouched.
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
