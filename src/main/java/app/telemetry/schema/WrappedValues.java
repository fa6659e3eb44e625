/*
 * Shows a map view's value collections by adapting a WrappedIterator: next gives each entry's
 * value, and remove goes through that iterator so the owner's count stays right.
 */
package app.telemetry.schema;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The value collections of a multimap's map view. */
public final class WrappedValues extends AbstractCollection {
    public final WrappedMap map;

    public WrappedValues(WrappedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        WrappedIterator entries = new WrappedIterator(map);
        return new Iterator() {
            public boolean hasNext() { return entries.hasNext(); }
            public Object next() { return ((Map.Entry) entries.next()).getValue(); }
            public void remove() { entries.remove(); }
        };
    }

    @Override
    public int size() {
        // There is one collection per key, so this is the key count.
        return map.delegate.size();
    }
}
