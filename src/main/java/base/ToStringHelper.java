package base;

/** Builds a toString text from its start, a value and its end. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String append(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
