package util;

/** Null-safe equality. */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
