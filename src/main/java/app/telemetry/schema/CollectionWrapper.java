package app.telemetry.schema;

/** A view of one key's values in a multimap. */
public interface CollectionWrapper {
}
