package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A frame and two text views. In ExitSheetBinding, cancelButton is the cancel view and exitButton is
 * the exit view.
 */
public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final TextView exitButton;

  public final TextView cancelButton;

  public DialogButtonsBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, TextView cancelButton, TextView exitButton) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.exitButton = exitButton;
  }
}
