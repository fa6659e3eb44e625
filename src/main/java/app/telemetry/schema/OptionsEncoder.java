/*
 * Singleton encoder whose static block chains options, then eventType, then errorCode, and
 * finishes the chain. Tag numbers 1, 2 and 3 are set on new TagProperty objects before each one
 * reaches chainField or finishField.
 */
package app.telemetry.schema;

import fields.FieldBuilder;
import encoding.EncoderContext;
import encoding.Fields;
import encoding.Encoder;
import helpers.ToStringHelper;
import tags.TagProperty;
import java.util.Objects;

public final class OptionsEncoder implements Encoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        // Runs once at class load, when INSTANCE is also created.
        FieldBuilder optionsField = Fields.builder("options");
        TagProperty tag = new TagProperty(5, 0);
        tag.tag = 1;
        FieldBuilder eventTypeField = ToStringHelper.chainField(tag, optionsField, "eventType");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        FieldBuilder errorCodeField = ToStringHelper.chainField(tag2, eventTypeField, "errorCode");
        TagProperty tag3 = new TagProperty(5, 0);
        tag3.tag = 3;
        ToStringHelper.finishField(tag3, errorCodeField);
    }

    @Override
    public void encode(Object value, Object context) {
        // The null check runs before the cast, so it happens even though encoding then throws.
        Objects.requireNonNull(value);
        // An unsuited context fails here with ClassCastException, before the final throw.
        EncoderContext encoderContext = (EncoderContext) context;
        // Always ends in a NullPointerException.
        throw null;
    }
}
