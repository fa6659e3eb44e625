package timing;

import java.util.concurrent.TimeUnit;

public final class Durations {
    private Durations() {
    }

    public static long toMillis(long duration, TimeUnit unit) {
        return unit.toMillis(duration);
    }
}
