/*
 * Immutable pair of start and end times in ms. Nothing here checks that start comes before end.
 */
package app.metrics;

/**
 * A time range from start to end in ms (app.events.UploadTimestampReader).
 */
public final class TimeWindow {
    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
