/*
 * Singleton Encoder whose static initializer declares inferenceCommonLogEvent, options and
 * imageInfo in that order, with tags 1, 2 and 3. Its encode requires a non-null value and a
 * context that is an EncoderContext.
 */
package app.telemetry.schema;

import helpers.ToStringHelper;
import encoding.Fields;
import encoding.Encoder;
import encoding.EncoderContext;
import tags.TagProperty;
import fields.FieldBuilder;
import java.util.Objects;

public final class InferenceCommonLogEventSchema implements Encoder {
    public static final InferenceCommonLogEventSchema INSTANCE = new InferenceCommonLogEventSchema();

    // Field descriptors with their tags 1..3
    static {
        FieldBuilder inferenceCommonLogEvent = Fields.builder("inferenceCommonLogEvent");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        // chainField pairs tag 1 with inferenceCommonLogEvent and returns the builder for options,
        // which the next call tags 2.
        FieldBuilder options = ToStringHelper.chainField(tag1, inferenceCommonLogEvent, "options");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        FieldBuilder imageInfo = ToStringHelper.chainField(tag2, options, "imageInfo");
        TagProperty tag3 = new TagProperty(5, 0);
        tag3.tag = 3;
        // finishField gives imageInfo, the last builder, tag 3 and ends the chain.
        ToStringHelper.finishField(tag3, imageInfo);
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails with NullPointerException before any cast.
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
