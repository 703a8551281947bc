/*
 * The constructor takes a Context, a Clock and a SqliteHelper, and keeps none of them.
 */
package storage;

import android.content.Context;

import java.time.Clock;

/** What scheduling.SchedulerProviders (variant 0) builds. It has only its constructor. */
public final class SqliteEventStore {
    public SqliteEventStore(Context context, Clock clock, SqliteHelper helper) {
    }
}
