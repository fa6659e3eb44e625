package scheduling;

/** Conditions a scheduled upload waits for. */
public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE
}
