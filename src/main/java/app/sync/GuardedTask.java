package app.sync;

/**
 * A piece of work that returns a value (SwitchCallback kinds 1 and other: event-store writes). No
 * job reaches it; only the signature its implementer uses.
 */
public interface GuardedTask {
    Object execute2();
}
