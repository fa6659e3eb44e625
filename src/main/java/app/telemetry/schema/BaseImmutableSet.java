package app.telemetry.schema;

/** A read-only set that can copy itself into an array. */
public abstract class BaseImmutableSet extends ImmutableSetBase {
}
