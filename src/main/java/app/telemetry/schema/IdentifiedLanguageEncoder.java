package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.FieldSpec;
import encoding.ValueEncoder;
import helpers.ToStringHelper;
import support.ProtoFieldTag;

public final class IdentifiedLanguageEncoder implements ValueEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    static {
        // The single field gets tag number 1, set before the tag is attached.
        FieldBuilder languageField = FieldSpec.builder("identifiedLanguage");
        ProtoFieldTag tag = new ProtoFieldTag(5, 0);
        tag.number = 1;
        ToStringHelper.addTag(tag, languageField);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // checkSource runs before the cast, so its check still happens.
        ToStringHelper.checkSource(obj);
        EncoderContext context = (EncoderContext) obj2;
        // Always ends in a NullPointerException.
        throw null;
    }
}
