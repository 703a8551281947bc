/*
 * Holds final references to the alarm editing screen's views so callers can reach them directly
 * instead of searching by id. A subclass resolves each view and passes it through the single
 * constructor, which stores each argument in the field of the same name and passes zero observed
 * fields to ViewDataBinding. Nothing here checks for null, so a view the subclass could not
 * resolve stays null in its field.
 */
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
 * Alarm edit views. Constructor order differs from field order, so match arguments by name.
 */
public abstract class AlarmEditBaseBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView backButton;

  public final LinearLayout loaderLayout;

  /**
   * There are seven day checkboxes, one field per day. Their constructor arguments run
   * alphabetically by day name, Friday first and Wednesday last, not in week order.
   */
  public final CheckBox checkBoxFriday;

  public final CheckBox checkBoxMonday;

  public final CheckBox checkBoxSaturday;

  public final CheckBox checkBoxSunday;

  public final CheckBox checkBoxThursday;

  public final CheckBox checkBoxTuesday;

  public final CheckBox checkBoxWednesday;

  public final TextView deleteButton;

  /**
   * Passed as the last constructor argument, after alertSwitch, though it is declared before the
   * pickers.
   */
  public final TextView switchLabel;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final ShimmerFrameLayout shimmer;

  public final Switch alertSwitch;

  public final TextView saveButton;

  public final TextView appName;

  /**
   * appName is the second view argument, right after adContainer, though its field is declared
   * last. A subclass passing views by position must follow this parameter list, not the field
   * list.
   */
  public AlarmEditBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, TextView appName, ImageView backButton, CheckBox checkBoxFriday,
      CheckBox checkBoxMonday, CheckBox checkBoxSaturday, CheckBox checkBoxSunday,
      CheckBox checkBoxThursday, CheckBox checkBoxTuesday, CheckBox checkBoxWednesday, TextView deleteButton,
      NumberPicker hourPicker, LinearLayout loaderLayout, NumberPicker minutePicker,
      TextView saveButton, ShimmerFrameLayout shimmer, Switch alertSwitch, TextView switchLabel) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.appName = appName;
    this.backButton = backButton;
    this.checkBoxFriday = checkBoxFriday;
    this.checkBoxMonday = checkBoxMonday;
    this.checkBoxSaturday = checkBoxSaturday;
    this.checkBoxSunday = checkBoxSunday;
    this.checkBoxThursday = checkBoxThursday;
    this.checkBoxTuesday = checkBoxTuesday;
    this.checkBoxWednesday = checkBoxWednesday;
    this.deleteButton = deleteButton;
    this.hourPicker = hourPicker;
    this.loaderLayout = loaderLayout;
    this.minutePicker = minutePicker;
    this.saveButton = saveButton;
    this.shimmer = shimmer;
    this.alertSwitch = alertSwitch;
    this.switchLabel = switchLabel;
  }
}
