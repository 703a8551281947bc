/*
 * Abstract base for the event store. Subclasses supply database access, loading events for a
 * BackendContext, recording dropped events and running a task. clock and limits are plain fields
 * that callers set.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Clock;
import java.util.ArrayList;

import app.backend.BackendContext;
import app.upload.DroppedEventEntry;

/**
 * The SQLite store of events waiting for upload, as app/events, SwitchCallback and
 * scheduling.UsageListTask (variant 0) use it. Its static helpers throw
 * UnsupportedOperationException.
 */
public abstract class LocalEventStore {
    /**
     * Null until set; no method here reads it.
     */
    public Clock clock;
    public EventLimits limits;

    public static Long getContextId(SQLiteDatabase database, BackendContext backendContext) {
        throw new UnsupportedOperationException();
    }

    public static Object tryWithCursor(Cursor cursor, Object function) {
        throw new UnsupportedOperationException();
    }

    public static String joinIds(Iterable<?> ids) {
        throw new UnsupportedOperationException();
    }

    public abstract SQLiteDatabase getDatabase();

    public abstract SQLiteDatabase database();

    /**
     * limit caps how many records are loaded. The raw ArrayList holds whatever element type the
     * subclass adds.
     */
    public abstract ArrayList loadEvents(SQLiteDatabase database, BackendContext backendContext, int limit);

    /**
     * recordDroppedEvent and record take the same entry type; subclasses decide how each one is
     * stored.
     */
    public abstract void recordDroppedEvent(DroppedEventEntry entry);

    public abstract void record(DroppedEventEntry entry);

    public abstract void execute(Object task);
}
