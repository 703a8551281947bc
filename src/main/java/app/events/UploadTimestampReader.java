package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.TimeWindow;

public final class UploadTimestampReader implements DatabaseFunction {
    /** 0: runs the query, 1: reads the stored timestamp from the cursor. */
    public final int kind;
    public final long lastUploadMs;

    public UploadTimestampReader(long timeMs, int i) {
        this.kind = i;
        this.lastUploadMs = timeMs;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        long timeMs = this.lastUploadMs;
        switch (kind) {
            case 0:
                // Reads at most one row; a second instance with kind 1 maps the cursor and carries
                // timeMs along.
                return (TimeWindow) LocalEventStore.tryWithCursor(((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadTimestampReader(timeMs, 1));
            default:
                Cursor cursor = (Cursor) obj;
                // Expects the single state row. The window runs from the stored upload time to
                // timeMs.
                cursor.moveToNext();
                return new TimeWindow(cursor.getLong(0), timeMs);
        }
    }
}
