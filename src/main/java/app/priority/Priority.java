package app.priority;

/**
 * The priority of a stored event (app.events.EventLoader loops over the values). It has no
 * values.
 */
public enum Priority {
}
