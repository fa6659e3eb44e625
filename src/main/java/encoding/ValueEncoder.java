package encoding;

/** Encodes a value into an encoder context. */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
