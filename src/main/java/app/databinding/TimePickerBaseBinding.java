package app.databinding;

import android.view.View;

/**
 * The base class for the databinding layout.
 */
public abstract class TimePickerBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Declares no view fields of its own.
     */
    public TimePickerBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
