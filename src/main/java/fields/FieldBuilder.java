package fields;

import app.encoding.FieldInfo;

import java.util.ArrayList;
import java.util.List;

/** Builds a field descriptor: a name and its properties (such as its tag). */
public final class FieldBuilder {
    public final String name;
    public final List<Object> properties = new ArrayList<>();

    public FieldBuilder(String name) {
        this.name = name;
    }

    /**
     * Properties are kept in the order added, duplicates included. Returns this so calls can
     * chain.
     */
    public FieldBuilder withProperty(Object property) {
        properties.add(property);
        return this;
    }

    public FieldInfo build() {
        // The list is copied, so later withProperty calls do not change an already built field.
        return new FieldInfo(name, new ArrayList<>(properties));
    }
}
