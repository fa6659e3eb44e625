package support;

/** A field's protobuf tag property; the number is set after construction. */
public final class ProtoFieldTag {
    public final int kind;
    public final int mode;
    public int number;

    public ProtoFieldTag(int kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}
