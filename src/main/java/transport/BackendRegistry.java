/*
 * Looks up a backend by name and returns its TransportBackend through one get method.
 */
package transport;

/** The backends by name, for scheduling.UsageListTask (variant 0). */
public interface BackendRegistry {
    TransportBackend get(String name);
}
