package app.priority;

/**
 * The priority of a stored event (app.events.EventLoader loops over the values). No job reaches it,
 * and no value is named by the code.
 */
public enum Priority {
}
