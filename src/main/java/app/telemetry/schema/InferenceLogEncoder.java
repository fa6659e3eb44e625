package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.Fields;
import encoding.Encoder;
import helpers.ToStringHelper;
import tags.TagProperty;
import java.util.Objects;

public final class InferenceLogEncoder implements Encoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        // Each tag's number is set before chainField or finishField takes it. Numbers run 1, 2, 3
        // along the chained fields.
        FieldBuilder eventField = Fields.builder("inferenceCommonLogEvent");
        TagProperty tag = new TagProperty(5, 0);
        tag.tag = 1;
        FieldBuilder optionsField = ToStringHelper.chainField(tag, eventField, "options");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        FieldBuilder imageInfoField = ToStringHelper.chainField(tag2, optionsField, "imageInfo");
        TagProperty tag3 = new TagProperty(5, 0);
        tag3.tag = 3;
        ToStringHelper.finishField(tag3, imageInfoField);
    }

    @Override
    public void encode(Object value, Object context) {
        // The null check runs before the cast, so it happens even though encoding then throws.
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        // Always ends in a NullPointerException.
        throw null;
    }
}
