package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Alarm edit views. The checkbox fields are named by position, not by weekday, and the subclass
 * decides which day view goes into each. Constructor order differs from field order, so match
 * arguments by name.
 */
public abstract class AlarmEditBaseBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView icon;

  public final LinearLayout bottomBar;

  public final CheckBox checkBoxFirst;

  public final CheckBox checkBoxSecond;

  public final CheckBox checkBoxThird;

  public final CheckBox checkBoxFourth;

  public final CheckBox checkBoxFifth;

  public final CheckBox checkBoxSixth;

  public final CheckBox checkBoxSeventh;

  public final TextView subtitle;

  public final TextView switchLabel;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final ShimmerFrameLayout shimmer;

  public final Switch alertSwitch;

  public final TextView switchHint;

  public final TextView title;

  /**
   * Every view is stored exactly as passed. Nothing here checks for null or reorders the
   * checkboxes.
   */
  public AlarmEditBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, TextView title, ImageView icon, CheckBox checkBoxFirst,
      CheckBox checkBoxSecond, CheckBox checkBoxThird, CheckBox checkBoxFourth,
      CheckBox checkBoxFifth, CheckBox checkBoxSixth, CheckBox checkBoxSeventh, TextView subtitle,
      NumberPicker hourPicker, LinearLayout bottomBar, NumberPicker minutePicker,
      TextView switchHint, ShimmerFrameLayout shimmer, Switch alertSwitch, TextView switchLabel) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.title = title;
    this.icon = icon;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.checkBoxFourth = checkBoxFourth;
    this.checkBoxFifth = checkBoxFifth;
    this.checkBoxSixth = checkBoxSixth;
    this.checkBoxSeventh = checkBoxSeventh;
    this.subtitle = subtitle;
    this.hourPicker = hourPicker;
    this.bottomBar = bottomBar;
    this.minutePicker = minutePicker;
    this.switchHint = switchHint;
    this.shimmer = shimmer;
    this.alertSwitch = alertSwitch;
    this.switchLabel = switchLabel;
  }
}
