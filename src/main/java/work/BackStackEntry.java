package work;

/** An entry on a back stack; detached entries are no longer in use. */
public final class BackStackEntry {
    public final BackStackTracker tracker;
    public boolean detached;

    public BackStackEntry(BackStackTracker tracker) {
        this.tracker = tracker;
    }

    public void detach() {
        detached = true;
    }
}
