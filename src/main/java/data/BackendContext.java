package data;

/** Where an event goes: the backend's name. Read by scheduling.UsageListTask (variant 0) only. */
public final class BackendContext {
    public String backendName;
}
