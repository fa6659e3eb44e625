package config;

/** Where a configuration comes from. */
public interface ConfigSource {
}
