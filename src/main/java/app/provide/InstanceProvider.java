/*
 * One method that returns an object; callers cast the result.
 */
package app.provide;

/**
 * Provides one instance (app.events.DelegatingProvider).
 */
public interface InstanceProvider {
    Object provide();
}
