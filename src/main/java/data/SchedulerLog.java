/*
 * The private constructor keeps this class a name only, with no instances.
 */
package data;

/** Names EventScheduler's logger. No members. */
public final class SchedulerLog {
    private SchedulerLog() {
    }
}
