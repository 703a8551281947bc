/*
 * Holds the settings screen's twelve views as public final fields, each assigned once from the
 * already-cast arguments. The root and component go to ViewDataBinding with a local field count of
 * 0, so no observable fields are tracked. The parameters are ordered alphabetically by name rather
 * than by slot, so the subclass passes slots 12, 10, 19, 8 and so on in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SettingsBindingBase extends ViewDataBinding {

	public final FrameLayout adView;
	public final LinearLayout alertLay;
	public final LinearLayout feedback;
	public final LinearLayout installedLay;
	public final LinearLayout languageLay;
	public final LinearLayout privacyPlocy;
	public final LinearLayout rateApp;
	public final LinearLayout shareApp;
	public final ShimmerFrameLayout shimmarlay;
	public final Switch switchDark;
	public final Switch switchGrid;
	public final TextView version;

	public SettingsBindingBase(Object component, View root, FrameLayout adview, LinearLayout alertlay, LinearLayout feedback, LinearLayout installedlay, LinearLayout languageLay, LinearLayout privacyplocy, LinearLayout rateapp, LinearLayout shareapp, ShimmerFrameLayout shimmarlay, Switch switchdark, Switch switchgrid, TextView version) {
		super(component, root, 0);
		this.adView = adview;
		this.alertLay = alertlay;
		this.feedback = feedback;
		this.installedLay = installedlay;
		this.languageLay = languageLay;
		this.privacyPlocy = privacyplocy;
		this.rateApp = rateapp;
		this.shareApp = shareapp;
		this.shimmarlay = shimmarlay;
		this.switchDark = switchdark;
		this.switchGrid = switchgrid;
		this.version = version;
	}
}
