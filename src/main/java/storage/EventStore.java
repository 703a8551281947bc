package storage;

/** Where events are kept, for scheduling.EventScheduler and SchedulerProviders. No members. */
public interface EventStore {
}
