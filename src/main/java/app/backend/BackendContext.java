/*
 * A mutable holder of a backend name and a priority; subclasses decide how withPriority produces a
 * context that carries the new priority.
 */
package app.backend;

import app.priority.Priority;

/**
 * Where stored events go: the backend's name and the events' priority, as app.events and
 * scheduling.UsageListTask (variant 0) use it.
 */
public abstract class BackendContext {
    public String backendName;
    public Priority priority;

    public abstract BackendContext withPriority(Priority priority);
}
