/*
 * A BottomSheetDialog subclass that adds three public fields for callers to set and read. The
 * constructor only passes the context to BottomSheetDialog.
 */
package app.dialog;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A BottomSheetDialog with the fields app.events.DelegatingProvider reads and writes (the
 * dialog's own insets callback, behavior and sheet).
 */
public class RateDialog extends BottomSheetDialog {
    /**
     * Null until assigned; nothing in this class registers it with behavior.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback;
    public BottomSheetBehavior behavior;
    /**
     * Null until assigned.
     */
    public FrameLayout sheet;

    public RateDialog(Context context) {
        super(context);
    }
}
