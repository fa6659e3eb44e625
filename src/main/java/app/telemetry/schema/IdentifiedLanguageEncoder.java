/*
 * Singleton encoder whose static block finishes a one-field descriptor for identifiedLanguage with
 * tag number 1. encode null-checks the value and casts the context before throwing.
 */
package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.Fields;
import encoding.Encoder;
import helpers.ToStringHelper;
import tags.TagProperty;
import java.util.Objects;

public final class IdentifiedLanguageEncoder implements Encoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    static {
        FieldBuilder languageField = Fields.builder("identifiedLanguage");
        TagProperty tag = new TagProperty(5, 0);
        tag.tag = 1;
        ToStringHelper.finishField(tag, languageField);
    }

    @Override
    public void encode(Object value, Object context) {
        // The null check runs before the cast, so it still happens.
        Objects.requireNonNull(value);
        // A context of any other type fails here first with ClassCastException.
        EncoderContext encoderContext = (EncoderContext) context;
        // Always ends in a NullPointerException.
        throw null;
    }
}
