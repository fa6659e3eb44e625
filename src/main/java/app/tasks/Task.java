package app.tasks;

/** A named unit of work in a task queue. */
public abstract class Task {
    public final String name;

    /**
     * Subclasses must pass a name, and it cannot change afterwards.
     */
    protected Task(String name) {
        this.name = name;
    }
}
