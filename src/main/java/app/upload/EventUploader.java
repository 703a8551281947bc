/*
 * Exposes two stores, one for events and one for metrics, as untyped objects that callers cast.
 */
package app.upload;

/**
 * The uploader whose stores SwitchCallback kinds 1 and other write to.
 */
public interface EventUploader {
    Object getEventStore();

    Object getMetricsStore();
}
