package callbacks;

/** Told that a task failed with a value. */
public interface TaskCompletionListener {
    /**
     * Given the value the task failed with.
     */
    void fail(Object value);
}
