package app.telemetry.schema;

import java.util.AbstractSet;

/** A read-only set that can copy itself into an array; its entry list is built once and kept. */
public abstract class ImmutableSetBase extends AbstractSet {
    /**
     * Null until something builds the entry list and stores it here.
     */
    public ImmutableListBase cachedList;

    public abstract int copyIntoArray(Object[] array);
}
