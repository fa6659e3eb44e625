package connection;

import status.ErrorEvent;

/** Receives connection failures. */
public interface EventSink {
    void onEvent(ErrorEvent event);
}
