package preconditions;

/** A state precondition, message first. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
