package app.picker;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Told the new value of a NumberPicker (SwitchCallback.onValueChanged). No job reaches it; only the
 * signature its implementer uses.
 */
public interface PickerValueListener {
    void onValueChanged(NumberPicker picker, int value);
}
