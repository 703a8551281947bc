/*
 * Unchecked, so it propagates without throws clauses; it keeps only a message and no cause.
 */
package app.json;

/**
 * Thrown by a JSON instance constructor that cannot build the asked type (app.events
 * DelegatingProvider).
 */
public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
