package components;

/** Where a value comes from. */
public interface Source {
}
