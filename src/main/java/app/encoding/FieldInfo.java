/*
 * Holds one field's name and property list as given; builder(name) returns a new FieldBuilder for
 * that name.
 */
package app.encoding;

import fields.FieldBuilder;

import java.util.List;

/** Describes one encoded field: its name and properties. */
public final class FieldInfo {
    public final String name;
    public final List<Object> properties;

    public FieldInfo(String name, List<Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldBuilder builder(String name) {
        return new FieldBuilder(name);
    }
}
