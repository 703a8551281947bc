package sync;

/** Runs the event store's work, for scheduling.EventScheduler. No members. */
public interface SyncRunner {
}
