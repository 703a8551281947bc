/*
 * A database function selected by kind. Kind 0 clears the dropped-event table and stamps the
 * metrics upload time from the store's clock. The other kinds read rows with an int in column 0
 * and a string in column 1, and record each row as a dropped event: with reason
 * MAX_RETRIES_REACHED for kind 1, and MESSAGE_TOO_OLD otherwise.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Clock;

import app.metrics.DropReason;
import app.upload.DroppedEventEntry;

public final class DroppedEventsHandler implements DatabaseFunction {
    public final int kind;
    public final LocalEventStore store;

    public DroppedEventsHandler(LocalEventStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) input;
                store.getClass();
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // The clock value is concatenated directly into the SQL. It is read after the
                // delete, so the stored upload time comes from after the cleanup.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + ((Clock) store.clock).millis()).execute();
                return null;
            case 1:
                Cursor cursor = (Cursor) input;
                store.getClass();
                // Each row is recorded on its own; an empty cursor records nothing and still
                // returns null.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    DropReason reason = DropReason.MAX_RETRIES_REACHED;
                    store.recordDroppedEvent(new DroppedEventEntry(string, i, reason));
                }
                return null;
            default:
                Cursor cursor2 = (Cursor) input;
                store.getClass();
                while (cursor2.moveToNext()) {
                    int i2 = cursor2.getInt(0);
                    String string2 = cursor2.getString(1);
                    DropReason reason2 = DropReason.MESSAGE_TOO_OLD;
                    store.recordDroppedEvent(new DroppedEventEntry(string2, i2, reason2));
                }
                return null;
        }
    }
}
