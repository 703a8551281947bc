/*
 * A mutable holder; loadBatchSize is 0 until set.
 */
package app.events;

/**
 * The limits of the event store, as EventLoader reads them.
 */
public class EventLimits {
    public int loadBatchSize;
}
