package app.builder;

/**
 * The builder of app.metrics.ClientMetrics that app.events.NativeAdHandler.apply passes on. It has
 * no members.
 */
public final class MetricsBuilder {
}
