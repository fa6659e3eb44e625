/*
 * Holds one ConfigSource, set once by the constructor and exposed as a final field.
 */
package app.mlkit;

import config.ConfigSource;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
