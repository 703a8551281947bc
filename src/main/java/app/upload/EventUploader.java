package app.upload;

/**
 * The uploader whose stores SwitchCallback kinds 1 and other write to. No job reaches it; only the
 * members SwitchCallback reads.
 */
public interface EventUploader {
    Object getEventStore();

    Object getMetricsStore();
}
