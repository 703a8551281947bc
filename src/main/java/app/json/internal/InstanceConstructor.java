package app.json.internal;

/**
 * Builds an empty instance for the JSON reader (app.events.DelegatingProvider). No job reaches it.
 */
public interface InstanceConstructor {
    Object construct();
}
