/*
 * An immutable record of one dropped event. The constructor fixes its three values, and callers
 * read them through public final fields.
 */
package app.upload;

import app.metrics.DropReason;

/**
 * One dropped event as recorded by SwitchCallback: its tag, a count or time, and why it was
 * dropped.
 */
public final class DroppedEventEntry {
    public final String tag;
    public final long timestamp;
    public final DropReason reason;

    public DroppedEventEntry(String tag, long timestamp, DropReason reason) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
