/*
 * Keeps the four item views as public final fields, each assigned once in the constructor from
 * already-cast views; the component is forwarded to ViewDataBinding along with a local field count
 * of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppItemBindingBase extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public final ImageView appLogo;
	public final TextView appName;
	public final ImageView edit;
	public final TextView usageTime;

	public AppItemBindingBase(Object component, View root, ImageView applogo, TextView appname, ImageView edit, TextView usagetime) {
		super(component, root, 0);
		this.appLogo = applogo;
		this.appName = appname;
		this.edit = edit;
		this.usageTime = usagetime;
	}

}
