/*
 * The constructor takes an executor, a clock, an event store and a sync runner, and keeps none of
 * them.
 */
package storage;

import java.time.Clock;
import java.util.concurrent.Executor;

import sync.SyncRunner;

/** What scheduling.SchedulerProviders (other variants) builds. It has only its constructor. */
public final class DefaultScheduler {
    public DefaultScheduler(Executor executor, Clock clock, EventStore store, SyncRunner runner) {
    }
}
