package events;

/** Told of an error. */
public interface EventHandler {
    /**
     * Takes any Throwable, so errors as well as exceptions arrive here.
     */
    void onError(Throwable t);
}
