package androidx.appcompat.widget;

import app.events.EventInternal;

/**
 * An app type under a library package name (not appcompat's): the builder of an
 * app.events.EventInternal, as app.events.EventLoader uses it (a = add a metadata pair, c = build).
 * No job reaches it; only those signatures.
 */
public interface x_2 {
    x_2 a(String name, String value);

    EventInternal c();
}
