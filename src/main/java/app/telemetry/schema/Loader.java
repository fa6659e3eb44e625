package app.telemetry.schema;

/** A service of a service bundle. */
public interface Loader {
}
