package app.vision.support;

import helpers.ToStringHelper;
import app.core.FieldTag;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;

/**
 * Shared singleton. Its static block registers maxLabels, confidenceThreshold and
 * customLocalModelOptions with tags 1 to 3, each chained onto the previous one.
 */
public final class ImageLabelerOptionsEncoder implements EventEncoder {
    public static final ImageLabelerOptionsEncoder INSTANCE = new ImageLabelerOptionsEncoder();

    static {
        FieldBuilder maxLabels = FieldInfo.builder("maxLabels");
        FieldTag maxLabelsTag = new FieldTag(4, 0);
        maxLabelsTag.tag = 1;
        FieldBuilder confidenceThreshold = ToStringHelper.nestedFieldOf(maxLabelsTag, maxLabels, "confidenceThreshold");
        FieldTag confidenceThresholdTag = new FieldTag(4, 0);
        confidenceThresholdTag.tag = 2;
        FieldBuilder customLocalModelOptions = ToStringHelper.nestedFieldOf(confidenceThresholdTag, confidenceThreshold, "customLocalModelOptions");
        FieldTag customLocalModelOptionsTag = new FieldTag(4, 0);
        customLocalModelOptionsTag.tag = 3;
        ToStringHelper.finishFields(customLocalModelOptionsTag, customLocalModelOptions);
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
