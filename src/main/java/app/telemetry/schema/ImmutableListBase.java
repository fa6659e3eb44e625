package app.telemetry.schema;

import java.util.AbstractList;

/** A read-only list that can copy itself into an array. */
public abstract class ImmutableListBase extends AbstractList {
    /** Copies the elements to the start of the array and returns how many were copied. */
    public int copyIntoArray(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // The array must be at least size() long; a shorter one throws
            // ArrayIndexOutOfBoundsException partway through.
            array[i] = get(i);
        }
        return size;
    }
}
