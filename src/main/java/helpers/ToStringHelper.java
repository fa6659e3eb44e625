package helpers;

import app.core.FieldTag;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import support.ProtoFieldTag;
import tags.TagProperty;

/** Helpers the encoders use: non-null checks of encoded values and the tagging of field descriptors. */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static void requireValue(Object value) { java.util.Objects.requireNonNull(value); }
    public static void checkSource(Object value) { java.util.Objects.requireNonNull(value); }
    public static void verifyTarget(Object value) { java.util.Objects.requireNonNull(value); }
    public static void verify(Object value) { java.util.Objects.requireNonNull(value); }

    /** Tags the field, builds it and starts the next field. */
    public static FieldBuilder chainField(TagProperty tag, FieldBuilder field, String next) {
        finishField(tag, field);
        return FieldInfo.builder(next);
    }

    public static FieldBuilder addTagAndNext(ProtoFieldTag tag, FieldBuilder field, String next) {
        addTag(tag, field);
        return FieldInfo.builder(next);
    }

    public static FieldBuilder nestedFieldOf(FieldTag tag, FieldBuilder field, String next) {
        buildField(tag, field);
        return FieldInfo.builder(next);
    }

    /** Tags the field and builds it. */
    public static FieldInfo finishField(TagProperty tag, FieldBuilder field) { return field.withProperty(tag).build(); }
    public static FieldInfo addTag(ProtoFieldTag tag, FieldBuilder field) { return field.withProperty(tag).build(); }
    public static FieldInfo buildField(FieldTag tag, FieldBuilder field) { return field.withProperty(tag).build(); }
    public static FieldInfo finishFields(FieldTag tag, FieldBuilder field) { return field.withProperty(tag).build(); }

    /** Finishes a data class's toString: the prefix builder, the value, the suffix. */
    public static String build(StringBuilder prefix, String value, String suffix) {
        return append(prefix, value, suffix);
    }

    public static String append(StringBuilder prefix, Object value, String suffix) {
        return prefix.append(value).append(suffix).toString();
    }
}
