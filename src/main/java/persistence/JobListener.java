package persistence;

/** Starts a store transaction. */
public interface JobListener {
    Object beginTransaction();
}
