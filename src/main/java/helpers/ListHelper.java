package helpers;

import java.util.Arrays;
import java.util.List;

/** Lists made from arrays. */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }
}
