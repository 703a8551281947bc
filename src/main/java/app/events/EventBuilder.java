/*
 * Each addMetadata call returns a builder, so calls chain before build.
 */
package app.events;

/**
 * Builds an EventInternal, as EventLoader uses it: addMetadata adds a name/value pair, build
 * gives the event.
 */
public interface EventBuilder {
    EventBuilder addMetadata(String name, String value);

    EventInternal build();
}
