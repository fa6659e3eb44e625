package persistence;

import delivery.EncodingKind;

/** The event store's settings: events without an encoding are taken as protobuf. */
public final class EventStore {
    public static final EncodingKind defaultEncoding = new EncodingKind("proto");

    private EventStore() {}
}
