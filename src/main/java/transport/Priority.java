package transport;

/** The priorities events are sent at. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
