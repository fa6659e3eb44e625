/*
 * Presents length elements of another ImmutableList starting at offset, without copying. Reads,
 * bounds and the internal array all defer to the backing list with offset added.
 */
package app.vision.support;

import java.util.Objects;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList backingList;
    public final transient int offset;
    public final transient int length;

    /**
     * No bounds are checked here, so offset and length must fit inside list.
     */
    public ImmutableSubList(ImmutableList list, int offset, int length) {
        this.backingList = list;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // With offset 2 and length 3, get(0) reads backing index 2 and get(3) throws
        // IndexOutOfBoundsException.
        Objects.checkIndex(i, this.length);
        return this.backingList.get(i + this.offset);
    }

    @Override
    public final int internalEnd() {
        return this.backingList.internalStart() + this.offset + this.length;
    }

    @Override
    public final int internalStart() {
        return this.backingList.internalStart() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.backingList.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view and then rebased: with offset 2, subList(1, 3)
        // becomes backing subList(3, 5).
        Objects.checkFromToIndex(fromIndex, toIndex, this.length);
        ImmutableList list = this.backingList;
        int start = this.offset;
        return list.subList(fromIndex + start, toIndex + start);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
