package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import helpers.ToStringHelper;
import support.ProtoFieldTag;

public final class ConfidenceLanguageEncoder implements ValueEncoder {
    public static final ConfidenceLanguageEncoder INSTANCE = new ConfidenceLanguageEncoder();

    static {
        // The two chained fields get tag numbers 1 and 2, each set before its tag is attached.
        FieldBuilder confidenceField = FieldSpec.builder("confidence");
        ProtoFieldTag tag = new ProtoFieldTag(5, 0);
        tag.number = 1;
        FieldBuilder languageCodeField = ToStringHelper.addTagAndNext(tag, confidenceField, "languageCode");
        ProtoFieldTag tag2 = new ProtoFieldTag(5, 0);
        tag2.number = 2;
        ToStringHelper.addTag(tag2, languageCodeField);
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
