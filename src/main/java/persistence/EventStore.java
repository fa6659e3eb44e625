package persistence;

import transport.Encoding;

/** The event store's settings: events without an encoding are taken as protobuf. */
public final class EventStore {
    public static final Encoding defaultEncoding = new Encoding("proto");

    private EventStore() {}
}
