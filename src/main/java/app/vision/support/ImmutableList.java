package app.vision.support;

import java.util.AbstractList;
import java.util.Objects;

/** A read-only list over a slice of an internal array; sublists share that array. */
public abstract class ImmutableList extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int internalStart();

    public abstract int internalEnd();

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size().
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        // Takes a length, not an end: subList(2, 5) gives offset 2, length 3.
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}
