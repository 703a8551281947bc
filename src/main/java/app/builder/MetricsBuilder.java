package app.builder;

/**
 * The builder of app.metrics.ClientMetrics that app.events.NativeAdHandler.apply passes on. No job
 * reaches it; no member is used.
 */
public final class MetricsBuilder {
}
