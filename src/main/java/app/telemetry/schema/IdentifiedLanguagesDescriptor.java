/*
 * Singleton Encoder whose static initializer declares one field named "identifiedLanguages" with
 * tag 1. Its encode rejects a null value and casts its context to EncoderContext.
 */
package app.telemetry.schema;

import helpers.ToStringHelper;
import encoding.Fields;
import encoding.Encoder;
import encoding.EncoderContext;
import tags.TagProperty;
import fields.FieldBuilder;
import java.util.Objects;

public final class IdentifiedLanguagesDescriptor implements Encoder {
    public static final IdentifiedLanguagesDescriptor INSTANCE = new IdentifiedLanguagesDescriptor();
    // Field descriptor with tag 1
    static {
        FieldBuilder identifiedLanguages = Fields.builder("identifiedLanguages");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        // With only one field there is no chainField step, so finishField pairs tag 1 directly
        // with the builder.
        ToStringHelper.finishField(tag1, identifiedLanguages);
    }

    @Override
    public final void encode(Object value, Object context) {
        Objects.requireNonNull(value);
        // A context that is not an EncoderContext fails here with ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
