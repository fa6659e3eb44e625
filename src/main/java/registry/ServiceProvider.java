package registry;

/** A registered service provider. */
public interface ServiceProvider {
}
