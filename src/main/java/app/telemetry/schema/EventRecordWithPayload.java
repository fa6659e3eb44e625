package app.telemetry.schema;

/** The payload an event record carries. */
public interface EventRecordWithPayload {
}
