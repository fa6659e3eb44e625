/*
 * Key set view over a multimap's map. Reads are answered by that map, and removals also lower the
 * owner's totalSize count of values. Removing a key empties its value collection before the count
 * is adjusted.
 */
package app.telemetry.schema;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class WrappedKeySet extends ListUpdateCallback {
    public final Multimap owner;
    public final Map map;

    public WrappedKeySet(Multimap owner, Map map) {
        this.owner = owner;
        // Fails at once with NullPointerException if map is null.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing removes one entry at a time through WrappedIterator.remove rather than clearing
        // the map directly.
        WrappedIterator it = (WrappedIterator) iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any set holding the same keys, as the map's own key set defines equality.
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new WrappedIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        Collection<Object> collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        // Size is read before the collection is cleared. Example: a key with 3 values lowers
        // totalSize by 3 and returns true, while an empty collection returns false even though its
        // key was removed.
        int removed = collection.size();
        collection.clear();
        this.owner.totalSize -= removed;
        return removed > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
