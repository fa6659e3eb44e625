/*
 * Value object for logger options: two instances are equal when name, flag and event type all
 * match, and hashCode hashes the same three fields so equal options hash alike.
 */
package app.telemetry.schema;

/** Options of an event logger: the library's name, whether Firelog is on, and the Firelog event type. */
public final class LoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object o) {
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof LoggingOptions)) return false;
        LoggingOptions other = (LoggingOptions) o;
        return libraryName.equals(other.libraryName) && enableFirelog == other.enableFirelog
                && firelogEventType == other.firelogEventType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}
