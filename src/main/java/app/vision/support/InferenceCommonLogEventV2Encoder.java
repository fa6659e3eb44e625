/*
 * Declares one shared encoder with the same three chained descriptors as
 * InferenceCommonLogEventEncoder (inferenceCommonLogEvent, options and imageInfo, tagged 1 to 3)
 * and an encode method that never returns normally.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class InferenceCommonLogEventV2Encoder implements EventEncoder {
    public static final InferenceCommonLogEventV2Encoder INSTANCE = new InferenceCommonLogEventV2Encoder();

    static {
        // Each step sets the next tag, then hands that property and the current builder to
        // chainField with the next field name.
        FieldBuilder inferenceCommonLogEvent = FieldInfo.builder("inferenceCommonLogEvent");
        TagProperty inferenceCommonLogEventTag = new TagProperty(4, 0);
        inferenceCommonLogEventTag.tag = 1;
        FieldBuilder options = ToStringHelper.chainField(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        TagProperty optionsTag = new TagProperty(4, 0);
        optionsTag.tag = 2;
        FieldBuilder imageInfo = ToStringHelper.chainField(optionsTag, options, "imageInfo");
        TagProperty imageInfoTag = new TagProperty(4, 0);
        imageInfoTag.tag = 3;
        ToStringHelper.finishField(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object output) {
        // The null check runs first, so it applies before the cast.
        Objects.requireNonNull(object);
        // A non-EncodingContext output throws ClassCastException here; otherwise throw null raises
        // NullPointerException.
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
