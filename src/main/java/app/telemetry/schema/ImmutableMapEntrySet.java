/*
 * Entry set for a CompactImmutableMap, backed by a flat array of alternating keys and values,
 * whose size is entryCount and not the array length. Membership is checked through the map's get.
 * Iteration and array copying go through a single ImmutableMapEntryList, created when first needed
 * and kept in cachedList.
 */
package app.telemetry.schema;

import common.CompactImmutableMap;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
    public final transient CompactImmutableMap map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int entryCount;

    public ImmutableMapEntrySet(CompactImmutableMap map, Object[] alternatingKeysAndValues, int entryCount) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, and a key that is present but mapped to a
            // different value gives false.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new ImmutableMapEntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Uses the same lazy creation as iterator, so both methods share one list view.
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new ImmutableMapEntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(objArr);
    }

    public final int size() {
        return this.entryCount;
    }

}
