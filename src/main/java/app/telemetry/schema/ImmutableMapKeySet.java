/*
 * Immutable set of a map's keys that answers membership and size from the map but iterates and
 * copies through a separate list. The list must hold exactly the map's keys, or the two views
 * disagree.
 */
package app.telemetry.schema;

import common.CompactImmutableMap;
import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {
    public final transient CompactImmutableMap map;
    public final transient ImmutableListBase list;

    public ImmutableMapKeySet(CompactImmutableMap map, ArrayImmutableList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map lookup returns non-null.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.list.copyIntoArray(array);
    }

    @Override
    public final int size() {
        // Size comes from the map, not from the list that iteration walks.
        return this.map.size();
    }
}
