package helpers;

/** Finishes the toString of a data class: prefix builder, value, suffix. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String build(StringBuilder prefix, String value, String suffix) {
        return prefix.append(value).append(suffix).toString();
    }
}
