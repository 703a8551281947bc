/*
 * Base exposing only a RelativeLayout root; the screen bindings use it as the type of their
 * included banner.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public RelativeContainerBinding(Object _bindingComponent, View _root, RelativeLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
