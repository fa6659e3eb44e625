/*
 * Keeps a version and the entries list exactly as given: getEntriesList returns that same list
 * object, so a caller's changes to it are seen here.
 */
package model;

import java.util.List;

/** A model spec: its version and entries. */
public final class ModelSpec {
    private final int version;
    private final List<ModelEntry> entries;

    public ModelSpec(int version, List<ModelEntry> entries) {
        this.version = version;
        this.entries = entries;
    }

    public int getVersion() {
        return version;
    }

    public List<ModelEntry> getEntriesList() {
        return entries;
    }
}
