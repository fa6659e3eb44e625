package connection;

import status.ErrorEvent;

/** Told the result of connecting to a service. */
public interface ConnectionCallback {
    void onConnectionResult(ErrorEvent event);
}
