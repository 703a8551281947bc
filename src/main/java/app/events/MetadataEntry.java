/*
 * A mutable name/value pair; both fields are null until set.
 */
package app.events;

/**
 * One metadata pair of a stored event, as EventLoader reads it.
 */
public class MetadataEntry {
    public String name;
    public String value;
}
