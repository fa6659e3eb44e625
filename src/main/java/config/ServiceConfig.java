package config;

/** The services a service bundle is made of. */
public final class ServiceConfig {
    /**
     * All fields start null; each is set on its own by whoever builds the bundle.
     */
    public Object engine;
    public Object loader;
    public Object renderer;
    public Object store;
    public Object session;
    public Object logger;
}
