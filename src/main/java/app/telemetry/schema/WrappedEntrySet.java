/*
 * Presents a map view's entries as a set whose iterator is a WrappedIterator over the map.
 */
package app.telemetry.schema;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entries of a multimap's map view. */
public final class WrappedEntrySet extends AbstractSet {
    public final WrappedMap map;

    public WrappedEntrySet(WrappedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator(map);
    }

    @Override
    public int size() {
        // Counts keys, not values: a key holding three values adds one.
        return map.delegate.size();
    }
}
