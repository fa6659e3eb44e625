package providers;

/** Gives a value. */
public interface Provider {
    Object get();
}
