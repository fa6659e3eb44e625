package app.telemetry.schema;

/** The category of a logged event. */
public interface EventCategory {
}
