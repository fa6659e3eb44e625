/*
 * Singleton Encoder that declares two fields, options with tag 1 and errorCode with tag 2. Its
 * encode rejects a null value and casts its context to EncoderContext.
 */
package app.telemetry.schema;

import helpers.ToStringHelper;
import encoding.Fields;
import encoding.Encoder;
import encoding.EncoderContext;
import tags.TagProperty;
import fields.FieldBuilder;
import java.util.Objects;

public final class OptionsErrorDescriptor implements Encoder {
    public static final OptionsErrorDescriptor INSTANCE = new OptionsErrorDescriptor();
    // Field descriptors with their tags 1..2
    static {
        FieldBuilder options = Fields.builder("options");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        // options is tagged 1 here, and errorCode is the builder returned for the next tag.
        FieldBuilder errorCode = ToStringHelper.chainField(tag1, options, "errorCode");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        // errorCode closes the chain with tag 2.
        ToStringHelper.finishField(tag2, errorCode);
    }

    @Override
    public final void encode(Object value, Object context) {
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
