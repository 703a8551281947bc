package app.metrics;

/**
 * The upload metrics that app.events.NativeAdHandler.apply returns. It has no members.
 */
public final class ClientMetrics {
}
