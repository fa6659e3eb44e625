package helpers;

import app.encoding.FieldInfo;
import fields.FieldBuilder;
import tags.TagProperty;

/** Helpers the encoders use to tag field descriptors, and the end of a data class's toString. */
public final class ToStringHelper {
    private ToStringHelper() {}

    /** Tags the field, builds it and starts the next field. */
    public static FieldBuilder chainField(TagProperty tag, FieldBuilder field, String next) {
        // The tag is added before building, so the built field carries it last among its
        // properties.
        finishField(tag, field);
        return FieldInfo.builder(next);
    }

    /** Tags the field and builds it. */
    public static FieldInfo finishField(TagProperty tag, FieldBuilder field) { return field.withProperty(tag).build(); }

    /** Finishes a data class's toString: the prefix builder, the value, the suffix. */
    public static String append(StringBuilder prefix, Object value, String suffix) {
        // Changes the prefix builder itself. Prefix "Foo(a=", value 1 and suffix ")" give
        // "Foo(a=1)".
        return prefix.append(value).append(suffix).toString();
    }
}
