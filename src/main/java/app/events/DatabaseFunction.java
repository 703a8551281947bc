/*
 * One untyped function from an input object to a result, so callers cast both sides.
 */
package app.events;

/**
 * A step run on the event database or a cursor (the app/events classes).
 */
public interface DatabaseFunction {
    Object apply(Object input);
}
