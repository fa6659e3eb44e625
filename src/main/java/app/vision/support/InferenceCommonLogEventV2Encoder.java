package app.vision.support;

import helpers.ToStringHelper;
import app.core.FieldTag;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;

/**
 * Shared singleton. Its static block registers the same three names and tags 1 to 3 as
 * InferenceCommonLogEventEncoder, chained in the same order.
 */
public final class InferenceCommonLogEventV2Encoder implements EventEncoder {
    public static final InferenceCommonLogEventV2Encoder INSTANCE = new InferenceCommonLogEventV2Encoder();

    static {
        FieldBuilder inferenceCommonLogEvent = FieldInfo.builder("inferenceCommonLogEvent");
        FieldTag inferenceCommonLogEventTag = new FieldTag(4, 0);
        inferenceCommonLogEventTag.tag = 1;
        FieldBuilder options = ToStringHelper.nestedFieldOf(inferenceCommonLogEventTag, inferenceCommonLogEvent, "options");
        FieldTag optionsTag = new FieldTag(4, 0);
        optionsTag.tag = 2;
        FieldBuilder imageInfo = ToStringHelper.nestedFieldOf(optionsTag, options, "imageInfo");
        FieldTag imageInfoTag = new FieldTag(4, 0);
        imageInfoTag.tag = 3;
        ToStringHelper.finishFields(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object output) {
        // verifyTarget runs first, so its own checks apply before the cast.
        ToStringHelper.verifyTarget(object);
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
