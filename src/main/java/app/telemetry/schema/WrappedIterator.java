/*
 * Walks the entries of a multimap's backing map, giving keys or key-to-values pairs, and keeps the
 * owner's total value count in step when remove is called.
 */
package app.telemetry.schema;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a multimap's keys (for its key set) or its key-to-values entries (for its map view);
 * remove drops the key and its values from the owner's count.
 */
public final class WrappedIterator implements Iterator {
    private final Multimap owner;
    private final Iterator<Map.Entry<Object, Collection>> entries;
    private final WrappedMap mapView;
    /**
     * Entry last returned by next. It is null before the first next and after remove, which is how
     * a second remove is refused.
     */
    private Map.Entry<Object, Collection> current;

    public WrappedIterator(WrappedKeySet keySet, Iterator entries) {
        this.owner = keySet.owner;
        this.entries = entries;
        this.mapView = null;
    }

    public WrappedIterator(WrappedMap mapView) {
        this.owner = mapView.owner;
        this.entries = mapView.delegate.entrySet().iterator();
        this.mapView = mapView;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        current = entries.next();
        if (mapView == null) {
            return current.getKey();
        }
        // The pair's value is looked up through the map view by key rather than taken from the raw
        // entry.
        return new AbstractMap.SimpleImmutableEntry(current.getKey(), mapView.get(current.getKey()));
    }

    @Override
    public void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection values = current.getValue();
        entries.remove();
        // The size is read before clear, which would make it 0; a key with three values lowers
        // totalSize by three.
        owner.totalSize -= values.size();
        values.clear();
        current = null;
    }
}
