package app.events;

/**
 * The limits of the event store, as EventLoader reads them. No job reaches it.
 */
public class EventLimits {
    public int loadBatchSize;
}
