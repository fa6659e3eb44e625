package logging;

import java.util.HashMap;

/**
 * Two slots: a log tag and an optional message prefix, or (made with a kind) a clock and a map of
 * settings per priority.
 */
public final class TaggedLogger {
    public Object first;
    public Object second;

    /**
     * With only a tag, second stays null until set.
     */
    public TaggedLogger(String tag) {
        this.first = tag;
    }

    public TaggedLogger(int kind, Object first) {
        this.first = first;
        // Each kinded logger starts with its own empty settings map.
        this.second = new HashMap<>();
    }
}
