package scheduling;

/** What EventScheduler is: a scheduler of transport events. Nothing uses it; it has no members. */
public interface Scheduler {
}
