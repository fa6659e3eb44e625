package app.telemetry.schema;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** A multimap's state: each key's collection of values, the total count of values, and its cached key set. */
public class Multimap {
    public final Map<Object, Collection> map;
    /**
     * The sum of all collections' sizes, kept in step by the wrapping views as they add and
     * remove.
     */
    public int totalSize;
    public WrappedKeySet cachedKeySet;

    public Multimap() {
        this(new HashMap<>());
    }

    public Multimap(Map<Object, Collection> map) {
        this.map = map;
    }
}
