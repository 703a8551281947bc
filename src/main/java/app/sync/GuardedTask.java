/*
 * A single-method contract for work that produces a value, which callers read as an Object.
 */
package app.sync;

/**
 * A piece of work that returns a value (SwitchCallback kinds 1 and other: event-store writes).
 */
public interface GuardedTask {
    Object execute();
}
