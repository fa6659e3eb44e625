package keys;

/** A name that identifies something. */
public final class Identifier {
    /**
     * Fixed at construction, so an identifier never changes its name.
     */
    public final String name;

    public Identifier(String name) {
        this.name = name;
    }
}
