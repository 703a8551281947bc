package app.metrics;

/**
 * The upload metrics that app.events.NativeAdHandler.apply reads. No job reaches it; no member is
 * used.
 */
public final class ClientMetrics {
}
