package app.encoding;

import java.io.IOException;

/** Encodes an event into an encoding context. */
public interface EventEncoder {
    /**
     * The context is typed Object, so implementations must cast it themselves.
     */
    void encode(Object value, Object context) throws IOException;
}
