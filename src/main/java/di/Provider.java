/*
 * A single no-argument get that returns an untyped value for the caller to cast.
 */
package di;

/** Gives a value on each get, for scheduling.SchedulerProviders. */
public interface Provider {
    Object get();
}
