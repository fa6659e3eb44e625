package app.telemetry.schema;

/** Where a logged event comes from. */
public interface EventSource {
}
