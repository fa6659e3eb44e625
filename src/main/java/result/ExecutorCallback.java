package result;

/** Receives an activity result. */
public interface ExecutorCallback {
    void onActivityResult(Object value);
}
