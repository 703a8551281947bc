/*
 * Reads the stored last metrics upload time and pairs it with timeMs in a TimeWindow. Kind 0 runs
 * the query and hands the cursor to a new kind 1 reader with the same timeMs, and that reader
 * builds the window.
 */
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.TimeWindow;

public final class UploadTimestampReader implements DatabaseFunction {
    /** 0: runs the query, 1: reads the stored timestamp from the cursor. */
    public final int kind;
    public final long timeMs;

    public UploadTimestampReader(long timeMs, int kind) {
        this.kind = kind;
        this.timeMs = timeMs;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return (TimeWindow) LocalEventStore.tryWithCursor(((SQLiteDatabase) input).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadTimestampReader(timeMs, 1));
            default:
                Cursor cursor = (Cursor) input;
                // Only the first row is read, which matches the query's LIMIT 1.
                cursor.moveToNext();
                return new TimeWindow(cursor.getLong(0), timeMs);
        }
    }
}
