/*
 * ListWrapper that also carries the RandomAccess marker and passes all four constructor arguments
 * straight to the superclass.
 */
package app.telemetry.schema;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ListWrapper implements RandomAccess {
    public RandomAccessList(Multimap owner, Object key, List list, CollectionWrapper ancestor) {
        super(owner, key, list, ancestor);
    }
}
