package app.ads;

import n0.ConsentCallback;
import o5.Event;
import o5.EventListener;

public final class AdEventForwarder implements EventListener {
    public final ConsentCallback delegate;

    public AdEventForwarder(ConsentCallback consentCallback) {
        this.delegate = consentCallback;
    }

    @Override
    public final void forwardEvent(Event event) {
        // Every event is passed unchanged to the delegate, with no filtering.
        this.delegate.handleEvent(event);
    }
}
