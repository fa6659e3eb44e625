/*
 * Singleton Encoder whose static initializer declares one field named "api" and pairs it with tag
 * 1. Its encode rejects a null value and casts its context to EncoderContext.
 */
package app.telemetry.schema;

import helpers.ToStringHelper;
import encoding.Fields;
import encoding.Encoder;
import encoding.EncoderContext;
import tags.TagProperty;
import fields.FieldBuilder;
import java.util.Objects;

public final class ApiEventDescriptor implements Encoder {
    public static final ApiEventDescriptor INSTANCE = new ApiEventDescriptor();
    // Field descriptor with tag 1
    static {
        FieldBuilder api = Fields.builder("api");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        ToStringHelper.finishField(tag1, api);
    }

    @Override
    public final void encode(Object value, Object context) {
        // requireNonNull throws NullPointerException on a null value before the context is cast.
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
