package scheduling;

import java.util.Set;

/** When events of one priority are uploaded: the delay, the longest delay and the conditions. */
public final class PriorityConfig {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public PriorityConfig(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
