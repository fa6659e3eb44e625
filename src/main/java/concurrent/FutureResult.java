package concurrent;

/** Completes a future. */
public interface FutureResult {
}
