package lifecycle;

/** Told when something is ready. */
public interface LifecycleCallback {
    /**
     * Takes no arguments, so only the implementation knows what became ready.
     */
    void onReady();
}
