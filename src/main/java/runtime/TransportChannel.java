package runtime;

import delivery.DeliveryEvent;

/** Sends events. */
public interface TransportChannel {
    void send(DeliveryEvent event);
}
