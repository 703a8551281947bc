package app.metrics;

/**
 * Why an event was dropped (app/events DroppedEventsHandler, SwitchCallback). No job reaches it;
 * only the values those classes name.
 */
public enum DropReason {
    MAX_RETRIES_REACHED,
    MESSAGE_TOO_OLD,
    INVALID_PAYLOD
}
