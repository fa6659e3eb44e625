package app.telemetry.schema;

/** A logging client for one set of options. */
public final class LoggerClient {
    /**
     * InstanceCache keys clients by these options, so equal options share one client.
     */
    public final LoggingOptions options;

    public LoggerClient(LoggingOptions options) {
        this.options = options;
    }
}
