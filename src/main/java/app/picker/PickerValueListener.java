/*
 * A single callback that receives the NumberPicker and the value it moved to.
 */
package app.picker;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Told the new value of a NumberPicker (SwitchCallback.onValueChanged).
 */
public interface PickerValueListener {
    void onValueChanged(NumberPicker picker, int value);
}
