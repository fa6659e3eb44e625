/*
 * Read-only list that keeps the given array itself, not a copy, so get and size read it directly.
 */
package app.telemetry.schema;

/** A read-only list over an array. */
public final class ArrayImmutableList extends ImmutableListBase {
    private final Object[] items;

    public ArrayImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
