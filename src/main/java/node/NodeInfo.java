package node;

/** A node's index and whether it is active. */
public final class NodeInfo {
    public int index;
    public boolean active;
}
