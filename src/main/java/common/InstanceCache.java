package common;

import android.util.LruCache;

import app.telemetry.schema.LoggerClient;
import app.telemetry.schema.LoggingOptions;

/** Keeps up to maxSize logger clients by their options, making each on first lookup. */
public final class InstanceCache extends LruCache<Object, Object> {
    public InstanceCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected Object create(Object options) {
        return new LoggerClient((LoggingOptions) options);
    }
}
