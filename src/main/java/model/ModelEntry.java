/*
 * An immutable entry that wraps its name string in a nested Name object at construction.
 * getNameMessage returns that wrapper, and callers read the text with getValue; kind, type and
 * size are stored as given.
 */
package model;

/** One entry of a model spec: name, kind, type and size. */
public final class ModelEntry {
    private final Name name;
    private final DataKind kind;
    private final DataType type;
    private final int size;

    public ModelEntry(String name, DataKind kind, DataType type, int size) {
        // A new Name is made for each entry, and a null string is stored inside the wrapper rather
        // than rejected.
        this.name = new Name(name);
        this.kind = kind;
        this.type = type;
        this.size = size;
    }

    public Name getNameMessage() {
        return name;
    }

    public DataKind getKind() {
        return kind;
    }

    public DataType getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    /** An entry's name. */
    public static final class Name {
        private final String value;

        public Name(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
