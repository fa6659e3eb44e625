/*
 * List view that builds each entry of an ImmutableMapEntrySet on demand from the set's flat array
 * of alternating keys and values.
 */
package app.telemetry.schema;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntryList extends ImmutableListBase {
    public final ImmutableMapEntrySet map;

    public ImmutableMapEntryList(ImmutableMapEntrySet map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        ImmutableMapEntrySet map = this.map;
        Objects.checkIndex(i, map.entryCount);
        // Keys and values alternate in the backing array.
        int keyIndex = i + i;
        Object key = map.alternatingKeysAndValues[keyIndex];
        // getClass throws NullPointerException if either slot is null, before any entry is
        // created.
        key.getClass();
        Object value = map.alternatingKeysAndValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    public final int size() {
        return this.map.entryCount;
    }
}
