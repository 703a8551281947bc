package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A frame and two text views. In ExitSheetBinding, title is the cancel view and subtitle is the
 * exit view.
 */
public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView subtitle;

  public final TextView title;

  public DialogButtonsBaseBinding(Object _bindingComponent, View _root,
      FrameLayout container, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
