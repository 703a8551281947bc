/*
 * Holds the logo and name views as final fields and passes the component and root to
 * ViewDataBinding with a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppInfoBindingBase extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public final ImageView appLogo;
	public final TextView appName;

	public AppInfoBindingBase(Object component, View root, ImageView applogo, TextView appname) {
		super(component, root, 0);
		this.appLogo = applogo;
		this.appName = appname;
	}

}
