package app.telemetry.schema;

import java.util.List;

/** A live view of one key's list of values. */
public final class WrappedList extends ListWrapper {
    /**
     * Adds nothing to ListWrapper; it only gives it a final type.
     */
    public WrappedList(Multimap owner, Object key, List list, CollectionWrapper ancestor) {
        super(owner, key, list, ancestor);
    }
}
