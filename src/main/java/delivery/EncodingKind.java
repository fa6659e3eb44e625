package delivery;

/** The name of an event encoding, such as "json" or "proto". */
public final class EncodingKind {
    public final String name;

    public EncodingKind(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by name, case-sensitive: "JSON" is not "json". A null name throws here and in
        // hashCode.
        return o instanceof EncodingKind && name.equals(((EncodingKind) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
