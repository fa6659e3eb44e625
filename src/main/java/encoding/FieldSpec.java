package encoding;

import app.encoding.FieldInfo;
import fields.FieldBuilder;

/** Starts field descriptors. */
public final class FieldSpec {
    private FieldSpec() {}

    public static FieldBuilder builder(String name) {
        return FieldInfo.builder(name);
    }
}
