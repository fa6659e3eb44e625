package keys;

/** Reads a node's index and whether it is active. */
public interface ValueHolder {
    /**
     * The node is an Object, so each implementation decides what a node is.
     */
    int getIndex(Object node);

    boolean isActive(Object node);
}
