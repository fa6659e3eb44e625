package app.telemetry.schema;

/** A read-only list that can copy itself into an array. */
public abstract class BaseImmutableList extends ImmutableListBase {
}
