package encoding;

/** Encodes a value into an encoder context. */
public interface Encoder {
    /**
     * Both arguments are Objects, so a wrong type only shows at run time.
     */
    void encode(Object value, Object context);
}
