/*
 * Declares one shared encoder that builds three chained field descriptors at class load and whose
 * encode method never returns normally.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class ImageLabelerOptionsEncoder implements EventEncoder {
    public static final ImageLabelerOptionsEncoder INSTANCE = new ImageLabelerOptionsEncoder();

    static {
        // Each chainField call takes the tag just set, the previous builder and the next name, so
        // tags 1, 2 and 3 follow maxLabels, confidenceThreshold and customLocalModelOptions.
        FieldBuilder maxLabels = FieldInfo.builder("maxLabels");
        TagProperty maxLabelsTag = new TagProperty(4, 0);
        maxLabelsTag.tag = 1;
        FieldBuilder confidenceThreshold = ToStringHelper.chainField(maxLabelsTag, maxLabels, "confidenceThreshold");
        TagProperty confidenceThresholdTag = new TagProperty(4, 0);
        confidenceThresholdTag.tag = 2;
        FieldBuilder customLocalModelOptions = ToStringHelper.chainField(confidenceThresholdTag, confidenceThreshold, "customLocalModelOptions");
        TagProperty customLocalModelOptionsTag = new TagProperty(4, 0);
        customLocalModelOptionsTag.tag = 3;
        ToStringHelper.finishField(customLocalModelOptionsTag, customLocalModelOptions);
    }

    @Override
    public final void encode(Object object, Object output) {
        // The null check runs first, so it applies before the cast.
        Objects.requireNonNull(object);
        // A non-EncodingContext output fails here with ClassCastException; otherwise throw null
        // raises NullPointerException.
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
