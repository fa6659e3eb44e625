/*
 * Singleton Encoder that, once per class load, declares four fields in order: errorCode,
 * isColdCall, imageInfo and detectorOptions. They are paired with tags 1 to 4 in that order. Its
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

public final class ErrorCodeDescriptor implements Encoder {
    public static final ErrorCodeDescriptor INSTANCE = new ErrorCodeDescriptor();

    // Field descriptors with their tags 1..4
    static {
        FieldBuilder errorCode = Fields.builder("errorCode");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        // chainField takes the tag for the builder passed with it and returns the builder for the
        // next name. Each tag therefore belongs to the field before the name it introduces: tag 1
        // to errorCode, tag 2 to isColdCall.
        FieldBuilder isColdCall = ToStringHelper.chainField(tag1, errorCode, "isColdCall");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        FieldBuilder imageInfo = ToStringHelper.chainField(tag2, isColdCall, "imageInfo");
        TagProperty tag3 = new TagProperty(5, 0);
        tag3.tag = 3;
        FieldBuilder detectorOptions = ToStringHelper.chainField(tag3, imageInfo, "detectorOptions");
        TagProperty tag4 = new TagProperty(5, 0);
        tag4.tag = 4;
        // detectorOptions, the last field, ends the chain through finishField and takes tag 4.
        ToStringHelper.finishField(tag4, detectorOptions);
    }

    @Override
    public final void encode(Object value, Object context) {
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
