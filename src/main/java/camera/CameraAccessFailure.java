package camera;

/** A camera could not be reached. */
public final class CameraAccessFailure extends Exception {
    public CameraAccessFailure(String message, Throwable cause) {
        // Keeps the underlying cause so that its stack trace is not lost.
        super(message, cause);
    }
}
