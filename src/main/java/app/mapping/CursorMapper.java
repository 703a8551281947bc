/*
 * Holds only an int kind, fixed at construction.
 */
package app.mapping;

/**
 * A cursor step of app.events.EventLoader, picked by kind. It has only its constructor.
 */
public final class CursorMapper {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }
}
