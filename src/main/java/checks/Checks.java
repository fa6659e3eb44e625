package checks;

/** State and null preconditions. */
public final class Checks {
    private Checks() {}

    public static void checkState(boolean ok, String message) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
