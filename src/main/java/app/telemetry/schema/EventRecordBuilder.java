package app.telemetry.schema;

/** The values an event record is built from. */
public final class EventRecordBuilder {
    /**
     * These fields are untyped and each stays null until it is set.
     */
    public Object key;
    public Object enabledFlag;
    public Object wrapper;
}
