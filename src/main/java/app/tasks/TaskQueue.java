package app.tasks;

/** A named queue of tasks. */
public final class TaskQueue {
    public final String name;

    /**
     * The name is fixed once the queue is constructed.
     */
    public TaskQueue(String name) {
        this.name = name;
    }
}
