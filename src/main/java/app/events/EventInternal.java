/*
 * toBuilder returns an EventBuilder, used to add metadata and build a new event.
 */
package app.events;

/**
 * The event an EventRecord carries, as EventLoader uses it.
 */
public interface EventInternal {
    EventBuilder toBuilder();
}
