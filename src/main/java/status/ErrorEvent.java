package status;

/** A connection result's code; 0 is success. */
public final class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
