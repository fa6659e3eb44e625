package app.encoding;

import java.io.IOException;

/** Where an event encoder adds its fields. */
public interface EncodingContext {
    /**
     * Returns an EncodingContext, so calls to add can be chained.
     */
    EncodingContext add(FieldInfo field, Object value) throws IOException;
}
