package components;

/** Gives the component registered for a class. */
public interface ComponentContainer {
    /**
     * The caller casts the result to cls's type.
     */
    Object get(Class cls);
}
