package registry;

/** A registered component factory. */
public interface ComponentFactory {
}
