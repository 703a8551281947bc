package transport;

/** A backend events are sent to. No members. */
public interface TransportBackend {
}
