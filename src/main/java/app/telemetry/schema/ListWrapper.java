/*
 * Wraps one key's list in a Multimap so that adds and removes update the owner's totalSize and
 * keep the key in its map only while the list has values; set changes neither.
 */
package app.telemetry.schema;

import java.util.AbstractList;
import java.util.List;

/** A live view of one key's list of values that keeps the owner's total count and key in step. */
public class ListWrapper extends AbstractList implements CollectionWrapper {
    public final Multimap owner;
    public final Object key;
    public final List list;
    public final CollectionWrapper ancestor;

    public ListWrapper(Multimap owner, Object key, List list, CollectionWrapper ancestor) {
        this.owner = owner;
        this.key = key;
        this.list = list;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        // Checked before the insert, to know whether the key must be put back in the map.
        boolean wasEmpty = list.isEmpty();
        list.add(index, element);
        owner.totalSize++;
        if (wasEmpty) {
            owner.map.put(key, list);
        }
    }

    @Override
    public Object remove(int index) {
        Object removed = list.remove(index);
        owner.totalSize--;
        // Example: key k holding [x]; remove(0) returns x, totalSize drops by one, and k leaves
        // the map.
        if (list.isEmpty()) {
            owner.map.remove(key);
        }
        return removed;
    }

    @Override
    public int size() {
        return list.size();
    }
}
