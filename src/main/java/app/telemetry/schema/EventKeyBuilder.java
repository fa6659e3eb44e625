package app.telemetry.schema;

/** The values an event key is built from. */
public final class EventKeyBuilder {
    /**
     * All fields are untyped and start as null.
     */
    public Object source;
    public Object enabled;
    public Object category;
    public Object rank;
    public Object score;
}
