package app.backend;

import app.priority.Priority;

/**
 * Where stored events go, with their priority, as app.events uses it. No job reaches it; only the
 * signatures it uses.
 */
public abstract class BackendContext {
    public Priority priority;

    public abstract BackendContext withPriority(Priority priority);
}
