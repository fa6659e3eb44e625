package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import helpers.ToStringHelper;
import support.ProtoFieldTag;

public final class InferenceLogEncoder implements ValueEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        // Each tag's number is set before addTagAndNext or addTag receives it. Numbers run 1, 2, 3
        // along the chained fields.
        FieldBuilder eventField = FieldSpec.builder("inferenceCommonLogEvent");
        ProtoFieldTag tag = new ProtoFieldTag(5, 0);
        tag.number = 1;
        FieldBuilder optionsField = ToStringHelper.addTagAndNext(tag, eventField, "options");
        ProtoFieldTag tag2 = new ProtoFieldTag(5, 0);
        tag2.number = 2;
        FieldBuilder imageInfoField = ToStringHelper.addTagAndNext(tag2, optionsField, "imageInfo");
        ProtoFieldTag tag3 = new ProtoFieldTag(5, 0);
        tag3.number = 3;
        ToStringHelper.addTag(tag3, imageInfoField);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // checkSource runs before the cast, so its check happens even though encoding then throws.
        ToStringHelper.checkSource(obj);
        EncoderContext context = (EncoderContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
