package helpers;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Read-only lists from arrays. */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
