package app.provide;

/**
 * Provides one instance (app.events.DelegatingProvider). No job reaches it.
 */
public interface InstanceProvider {
    Object provide();
}
