/*
 * A single-method contract that maps one EventData to the EventData that is then sent.
 */
package backend;

import data.EventData;

/** A backend seen as what prepares an event before it is sent (scheduling.UsageListTask). */
public interface BackendFactory {
    EventData create(EventData event);
}
