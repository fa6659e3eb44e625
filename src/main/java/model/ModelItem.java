/*
 * The mutable counterpart of ModelEntry, filled through static setters after newBuilder wraps a
 * fresh item. Fields stay null or zero until they are set, and the setters do no checks.
 */
package model;

/** One item of a model config: name, kind, type and size. */
public final class ModelItem {
    public String name;
    public DataKind kind;
    public DataType type;
    public int size;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new ModelItem());
    }

    public static void setName(ModelItem item, String name) {
        item.name = name;
    }

    public static void setKind(ModelItem item, DataKind kind) {
        item.kind = kind;
    }

    public static void setType(ModelItem item, DataType type) {
        item.type = type;
    }

    public static void setSize(ModelItem item, int size) {
        item.size = size;
    }
}
