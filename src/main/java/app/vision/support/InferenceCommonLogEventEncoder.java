/*
 * Declares one shared encoder that chains three field descriptors at class load
 * (inferenceCommonLogEvent, options and imageInfo, tagged 1 to 3) and whose encode method always
 * ends in an exception.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class InferenceCommonLogEventEncoder implements EventEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        // chainField receives each freshly tagged property with the previous builder and the next
        // name; finishField closes the chain with the last tag.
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
        // A non-EncodingContext output fails here with ClassCastException; any other call reaches
        // throw null, which raises NullPointerException.
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
