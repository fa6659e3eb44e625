package app.vision.support;

import java.util.AbstractList;

/** A read-only list over a slice of an internal array; sublists share that array. */
public abstract class ImmutableList extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int internalStart();

    public abstract int internalEnd();

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}
