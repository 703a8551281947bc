/*
 * Immutable triple that ties a stored event to its row id and its BackendContext. All three fields
 * are set once, in the constructor.
 */
package app.events;

import app.backend.BackendContext;

/**
 * One stored event: its row id, where it goes, and the event.
 */
public final class EventRecord {
    /**
     * The event's row id in the store.
     */
    public final long id;
    public final BackendContext backendContext;
    public final EventInternal event;

    public EventRecord(long id, BackendContext backendContext, EventInternal event) {
        this.id = id;
        this.backendContext = backendContext;
        this.event = event;
    }
}
