/*
 * Map view from keys to value collections for a Multimap, over a delegate map that may or may not
 * be the owner's own map. Reads go to the delegate, and values come back wrapped as list views
 * tied to the owner and the key. Removals keep owner.totalSize in step. The entry-set and values
 * views are created once and kept in transient fields.
 */
package app.telemetry.schema;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedMap extends AbstractMap {

    public final Multimap owner;
    public final transient Map delegate;
    /**
     * Filled on the first createEntrySet call and reused afterwards; valuesView works the same way
     * through createValues.
     */
    public transient WrappedEntrySet entrySetView;
    public transient WrappedValues valuesView;

    public WrappedMap(Multimap owner, Map delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    public final Set createEntrySet() {
        WrappedEntrySet view = entrySetView;
        if (view == null) {
            entrySetView = view = new WrappedEntrySet(this);
        }
        return view;
    }

    public final Collection createValues() {
        WrappedValues view = valuesView;
        if (view == null) {
            valuesView = view = new WrappedValues(this);
        }
        return view;
    }

    public void clear() {
        Multimap m = owner;
        // When this view covers the owner's own map, every collection is emptied, the map is
        // cleared and the count is reset to 0 in one pass. Otherwise entries are removed one at a
        // time through WrappedIterator.remove.
        if (delegate == m.map) {
            Iterator<Map.Entry<Object, Collection>> it = m.map.entrySet().iterator();
            while (it.hasNext()) it.next().getValue().clear();
            m.map.clear();
            m.totalSize = 0;
        } else {
            WrappedIterator it = new WrappedIterator(this);
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        Map map = this.delegate;
        map.getClass();
        boolean contains = false;
        try {
            contains = map.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
            // Keys the map cannot handle count as absent.
        }
        return contains;
    }

    public Set entrySet() {
        return createEntrySet();
    }

    public boolean equals(Object obj) {
        return this == obj || delegate.equals(obj);
    }

    public Object get(Object obj) {
        Map map = this.delegate;
        map.getClass();
        Object value = null;
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException e) {
            // Keys the map cannot handle count as absent.
        }
        Collection collection = (Collection) value;
        if (collection == null) return null;
        Multimap m = this.owner;
        // The stored collection is cast to List, so a value that is not a list throws
        // ClassCastException here.
        List<Object> list = (List<Object>) collection;
        // Lists that support RandomAccess get the RandomAccessList wrapper and other lists get
        // WrappedList. Both receive the owner and the key, with null as the last argument.
        return list instanceof RandomAccess
                ? new RandomAccessList(m, obj, list, null)
                : new WrappedList(m, obj, list, null);
    }

    public int hashCode() {
        return delegate.hashCode();
    }

    public Set keySet() {
        Multimap m = owner;
        // Returns the owner's cached key set, built over owner.map rather than this view's
        // delegate, so every WrappedMap of one owner returns the same object.
        WrappedKeySet w = m.cachedKeySet;
        if (w == null) {
            m.cachedKeySet = w = new WrappedKeySet(m, m.map);
        }
        return w;
    }

    public Object remove(Object obj) {
        Collection remove = (Collection) delegate.remove(obj);
        // An absent key returns null and leaves totalSize unchanged.
        if (remove == null) return null;
        // Values are copied out before clearing so the caller keeps them. Size is taken before
        // clear, which would otherwise make it 0. Example: 4 values with totalSize 10 give a
        // 4-element list and leave totalSize at 6.
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.addAll(remove);
        owner.totalSize -= remove.size();
        remove.clear();
        return arrayList;
    }

    public int size() {
        return delegate.size();
    }

    public String toString() {
        return delegate.toString();
    }

    public Collection values() {
        return createValues();
    }
}
