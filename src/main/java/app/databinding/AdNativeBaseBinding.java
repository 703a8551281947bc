/*
 * Base for a binding that exposes only its RelativeLayout root, which a subclass supplies; it
 * passes zero observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AdNativeBaseBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public AdNativeBaseBinding(Object _bindingComponent, View _root, RelativeLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
