package app.core;

/** A field's protobuf tag property; the tag is set after construction. */
public final class FieldTag {
    public final int kind;
    public final int mode;
    public int tag;

    public FieldTag(int kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}
