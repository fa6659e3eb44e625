package concurrent;

/** Told of a result without a value. */
public interface ResultListener {
    void onVoidResult(Object value);
}
