package data;

/** An event to send, for scheduling.UsageListTask (variant 0). No members. */
public final class EventData {
}
