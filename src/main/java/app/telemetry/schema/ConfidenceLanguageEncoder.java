/*
 * Singleton encoder whose static block builds a field descriptor for confidence, chains
 * languageCode after it and finishes the chain, setting tag number 1 and then 2 on fresh
 * TagProperty objects before each helper call. Its encode method null-checks the value and casts
 * the context before throwing.
 */
package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.Fields;
import encoding.Encoder;
import helpers.ToStringHelper;
import tags.TagProperty;
import java.util.Objects;

public final class ConfidenceLanguageEncoder implements Encoder {
    public static final ConfidenceLanguageEncoder INSTANCE = new ConfidenceLanguageEncoder();

    static {
        FieldBuilder confidenceField = Fields.builder("confidence");
        TagProperty tag = new TagProperty(5, 0);
        tag.tag = 1;
        FieldBuilder languageCodeField = ToStringHelper.chainField(tag, confidenceField, "languageCode");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        ToStringHelper.finishField(tag2, languageCodeField);
    }

    @Override
    public void encode(Object value, Object context) {
        // The null check runs before the cast, so it happens even though encoding then throws.
        Objects.requireNonNull(value);
        // The cast throws ClassCastException when context is not an EncoderContext, so that error
        // can come before the final throw.
        EncoderContext encoderContext = (EncoderContext) context;
        // Always ends in a NullPointerException.
        throw null;
    }
}
