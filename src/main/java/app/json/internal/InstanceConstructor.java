/*
 * One no-argument factory method whose result callers cast.
 */
package app.json.internal;

/**
 * Builds an empty instance for the JSON reader (app.events.DelegatingProvider).
 */
public interface InstanceConstructor {
    Object construct();
}
