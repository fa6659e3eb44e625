package clocks;

/** A source of time. */
public interface Clock {
}
