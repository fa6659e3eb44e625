/*
 * Holds six services taken from a ServiceConfig, each cast to its expected type. A config holding
 * a wrong type therefore fails with ClassCastException during construction rather than later on
 * use.
 */
package app.telemetry.schema;

import config.ServiceConfig;

public final class ServiceBundle {
    public final Engine engine;
    public final Loader loader;
    public final Renderer renderer;
    public final Store store;
    public final Session session;
    public final EventLogger logger;

    public ServiceBundle(ServiceConfig config) {
        this.engine = (Engine) config.engine;
        this.loader = (Loader) config.loader;
        this.renderer = (Renderer) config.renderer;
        this.store = (Store) config.store;
        this.session = (Session) config.session;
        this.logger = (EventLogger) config.logger;
    }
}
