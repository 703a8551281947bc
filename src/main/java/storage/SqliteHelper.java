package storage;

/** The third value of scheduling.SchedulerProviders (variant 0). No members. */
public interface SqliteHelper {
}
