package app.telemetry.schema;

import payload.LogPayload;

/** Logs event payloads. */
public interface EventLogger {
    /**
     * Nothing is returned to report whether the payload was logged.
     */
    void log(LogPayload payload);
}
