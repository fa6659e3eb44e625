package futures;

import concurrent.FutureResult;

/** Receives the completer of a future and returns a description of it. */
public interface TaskCallback {
    /**
     * May throw any exception, and the caller must handle it.
     */
    String setResult(FutureResult result) throws Exception;
}
