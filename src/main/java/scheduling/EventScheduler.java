/*
 * Holds the collaborators needed to schedule an event: backend lookup, clock, executor, event
 * store and sync runner. UsageListTask reads the registry and runner from here, so these fields
 * are public and final.
 */
package scheduling;

import data.SchedulerLog;
import java.time.Clock;
import storage.EventStore;
import sync.SyncRunner;
import transport.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventScheduler implements Scheduler {
    /**
     * The logger is named after SchedulerLog rather than this class. UsageListTask also uses it
     * for its scheduling warnings.
     */
    public static final Logger LOG = Logger.getLogger(SchedulerLog.class.getName());
    public final BackendRegistry backendRegistry;
    public final Clock clock;
    public final Executor executor;
    public final EventStore eventStore;
    public final SyncRunner runner;

    public EventScheduler(Executor executor, BackendRegistry backendRegistry, EventStore eventStore, Clock clock, SyncRunner syncRunner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.runner = syncRunner;
    }
}
