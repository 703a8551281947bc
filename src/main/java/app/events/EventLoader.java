/*
 * A database function selected by kind. Kind 0 answers whether any event row exists for the
 * backend context, and returns false when the context has no id. Other kinds load up to
 * loadBatchSize events, first for the context's own priority and then for the other priorities.
 * They then attach each event's stored metadata, which a ConsentCallback gathers into a map from
 * event id to a set of entries. The metadata is merged back into the list in place.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

import app.backend.BackendContext;
import app.callback.ConsentCallback;
import app.mapping.CursorMapper;
import app.priority.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements DatabaseFunction {
    /** 0: checks whether events exist for the context, otherwise loads events with their metadata. */
    public final int kind;
    public final BackendContext backendContext;
    public final LocalEventStore store;

    public EventLoader(LocalEventStore store, BackendContext backendContext, int kind) {
        this.kind = kind;
        this.store = store;
        this.backendContext = backendContext;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) input;
                store.getClass();
                Long contextId = LocalEventStore.getContextId(database, backendContext);
                // The context id is passed as a bind argument, and LIMIT 1 stops the query at the
                // first matching row.
                return contextId == null ? Boolean.FALSE : (Boolean) LocalEventStore.tryWithCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorMapper(7));
            default:
                SQLiteDatabase database2 = (SQLiteDatabase) input;
                EventLimits eventLimits = store.limits;
                ArrayList events = store.loadEvents(database2, backendContext, eventLimits.loadBatchSize);
                // Fill the remaining batch with events of the other priorities
                for (Priority priority : Priority.values()) {
                    if (priority != backendContext.priority) {
                        int size = events.size();
                        // For example, with a batch size of 100 and 70 events already loaded, this
                        // priority may add up to 30. Once the list reaches 100, the loop stops.
                        int remaining = eventLimits.loadBatchSize - size;
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(store.loadEvents(database2, backendContext.withPriority(priority), remaining));
                    }
                }
                HashMap hashMap = new HashMap();
                // Builds a clause such as event_id IN (3,7,9) from the loaded ids, with a comma
                // only between ids.
                StringBuilder sb = new StringBuilder("event_id");
                sb.append(" IN (");
                for (int index = 0; index < events.size(); index++) {
                    sb.append(((EventRecord) events.get(index)).id);
                    if (index < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                LocalEventStore.tryWithCursor(database2.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new ConsentCallback(hashMap, 9));
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    EventRecord eventRecord = (EventRecord) iterator.next();
                    // Events without metadata rows stay as loaded. Each of the others is replaced
                    // through the iterator with a copy that keeps the same id and backend context
                    // and adds every stored metadata name and value.
                    if (hashMap.containsKey(Long.valueOf(eventRecord.id))) {
                        EventBuilder builder = eventRecord.event.toBuilder();
                        long eventId = eventRecord.id;
                        for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(Long.valueOf(eventId))) {
                            builder.addMetadata(entry.name, entry.value);
                        }
                        iterator.set(new EventRecord(eventId, eventRecord.backendContext, builder.build()));
                    }
                }
                return events;
        }
    }
}
