package maps;

import java.util.Map;

/** A read-only map. */
public interface CompactMap extends Map {
}
