package app.telemetry.schema;

import java.util.AbstractSet;

/** Base of the multimap's set views. */
public abstract class ListUpdateCallback extends AbstractSet {
}
