/*
 * Base holding two text views, appName and gotoApp, handed in by a subclass; it passes zero
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppNameBinding extends ViewDataBinding {
  public final TextView appName;

  public final TextView gotoApp;

  public AppNameBinding(Object _bindingComponent, View _root, TextView appName,
      TextView gotoApp) {
    super(_bindingComponent, _root, 0);
    this.appName = appName;
    this.gotoApp = gotoApp;
  }
}
