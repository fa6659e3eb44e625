package app.core;

import android.util.Log;

import destination.CctDestination;
import runtime.TransportChannel;

/**
 * Makes the channels that send logged events to a destination. No event transport is served
 * here, so a channel writes each event to the log.
 */
public final class TransportFactory {
    public final CctDestination destination;

    public TransportFactory(CctDestination destination) {
        this.destination = destination;
    }

    /** A channel for the given transport kind. */
    public TransportChannel getTransport(int kind) {
        // Every kind gets the same kind of channel: it logs the kind, payload length and priority,
        // and sends nothing.
        return event -> Log.d("TransportLogger", "event " + kind + ": " + event.payload.length + " bytes at " + event.priority);
    }
}
