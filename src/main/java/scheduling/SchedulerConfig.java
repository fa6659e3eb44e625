package scheduling;

import clocks.Clock;

import java.util.Map;

/** The upload scheduler's clock and its settings for each priority. */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map configs;

    public SchedulerConfig(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
