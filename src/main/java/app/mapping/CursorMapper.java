package app.mapping;

/**
 * A cursor step of app.events.EventLoader, picked by kind. No job reaches it; only its constructor.
 */
public final class CursorMapper {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }
}
