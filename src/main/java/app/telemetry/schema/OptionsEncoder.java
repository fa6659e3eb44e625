package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import helpers.ToStringHelper;
import support.ProtoFieldTag;

public final class OptionsEncoder implements ValueEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        // Each tag's number is set before it is attached. Numbers run 1, 2, 3 along the chained
        // fields in declaration order.
        FieldBuilder optionsField = FieldSpec.builder("options");
        ProtoFieldTag tag = new ProtoFieldTag(5, 0);
        tag.number = 1;
        FieldBuilder eventTypeField = ToStringHelper.addTagAndNext(tag, optionsField, "eventType");
        ProtoFieldTag tag2 = new ProtoFieldTag(5, 0);
        tag2.number = 2;
        FieldBuilder errorCodeField = ToStringHelper.addTagAndNext(tag2, eventTypeField, "errorCode");
        ProtoFieldTag tag3 = new ProtoFieldTag(5, 0);
        tag3.number = 3;
        ToStringHelper.addTag(tag3, errorCodeField);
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
