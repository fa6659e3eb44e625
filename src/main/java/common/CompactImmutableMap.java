package common;

import java.util.Map;

/** A read-only map. */
public interface CompactImmutableMap extends Map {
}
