package delivery;

/** The priority an event is sent at. */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW
}
