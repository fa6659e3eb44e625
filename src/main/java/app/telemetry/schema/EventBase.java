/*
 * Empty abstract base class that declares no fields or methods.
 */
package app.telemetry.schema;

public abstract class EventBase {}
