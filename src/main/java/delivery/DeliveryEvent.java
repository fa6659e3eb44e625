package delivery;

/** An event to send: its bytes and priority. */
public final class DeliveryEvent {
    public final byte[] payload;
    public final DeliveryPriority priority;

    public DeliveryEvent(byte[] payload, DeliveryPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
