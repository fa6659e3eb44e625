package tags;

/** A field's protobuf tag property; the tag is set after construction. */
public final class TagProperty {
    public final int kind;
    public final int mode;
    public int tag;

    public TagProperty(int kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}
