package components;

/** Gives a value, and the value behind a source. */
public interface ValueSource {
    Object get();

    Object unwrap(Source source);
}
