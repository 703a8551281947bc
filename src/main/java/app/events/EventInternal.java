package app.events;

import androidx.appcompat.widget.x_2;

/**
 * The event an EventRecord carries, as EventLoader uses it.
 */
public interface EventInternal {
    x_2 toBuilder();
}
