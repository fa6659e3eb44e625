/*
 * Collects delays and flags in public fields, then build copies them into a PriorityConfig.
 */
package builder;

import scheduling.PriorityConfig;

import java.util.Set;

/** Builds a priority's upload settings. */
public final class ConfigBuilder {
    public final int kind;
    public Set flags;
    public long delay;
    public long maxDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * kind is not passed on.
     */
    public PriorityConfig build() {
        return new PriorityConfig(delay, maxDelay, flags);
    }
}
