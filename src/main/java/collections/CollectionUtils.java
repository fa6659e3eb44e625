package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions, named as the app's code calls them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
