package json;

import java.util.Map;

/** How values are written as JSON: the encoders by type, the fallback encoder and whether nulls are left out. */
public final class SerializerConfig {
    /**
     * Raw Maps, so key and value types are not checked.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    /**
     * When true, null fields are left out rather than written as null.
     */
    public final boolean ignoreNulls;

    public SerializerConfig(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
