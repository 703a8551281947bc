/*
 * Ordinals follow the declaration order, so reordering the constants changes their ordinal()
 * values.
 */
package app.metrics;

/**
 * Why an event was dropped (app/events DroppedEventsHandler, SwitchCallback).
 */
public enum DropReason {
    MAX_RETRIES_REACHED,
    MESSAGE_TOO_OLD,
    INVALID_PAYLOD
}
