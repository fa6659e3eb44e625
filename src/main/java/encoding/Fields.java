/*
 * Starts a field descriptor for a name by delegating to FieldInfo's builder. The class can't be
 * instantiated.
 */
package encoding;

import app.encoding.FieldInfo;
import fields.FieldBuilder;

/** Starts field descriptors. */
public final class Fields {
    private Fields() {}

    public static FieldBuilder builder(String name) {
        return FieldInfo.builder(name);
    }
}
