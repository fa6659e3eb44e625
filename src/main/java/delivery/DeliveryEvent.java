package delivery;

import transport.Priority;

/** An event to send: its bytes and priority. */
public final class DeliveryEvent {
    /**
     * The array is stored as passed, so later changes by the caller show here.
     */
    public final byte[] payload;
    public final Priority priority;

    public DeliveryEvent(byte[] payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
