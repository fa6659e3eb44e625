package payload;

/** A logged event: its bytes and whether it goes at default priority (nonzero flag). */
public final class LogPayload {
    public final int priorityFlag;
    private final byte[] bytes;

    public LogPayload(byte[] bytes, int priorityFlag) {
        this.bytes = bytes;
        this.priorityFlag = priorityFlag;
    }

    /** The bytes to send; they are already encoded, so every event type gets the same bytes. */
    public byte[] toBytes(int eventType) {
        return bytes.clone();
    }
}
