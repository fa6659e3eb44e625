package work;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A back stack's entries, oldest first, and those still active (guarded by the lock). */
public final class BackStackTracker {
    public final Object lock = new Object();
    public final Set<BackStackEntry> active = new LinkedHashSet<>();
    private final List<BackStackEntry> entries = new ArrayList<>();

    public List<BackStackEntry> getEntries() {
        return entries;
    }
}
