/*
 * Declares one shared encoder that chains three field descriptors (modelType, isDownloaded and
 * modelName, tagged 1 to 3) and whose encode method never returns normally.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class ModelInfoEncoder implements EventEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        // Each chainField call pairs the tag just set with the previous builder and names the next
        // field; finishField ends the chain.
        FieldBuilder modelType = FieldInfo.builder("modelType");
        TagProperty modelTypeTag = new TagProperty(4, 0);
        modelTypeTag.tag = 1;
        FieldBuilder isDownloaded = ToStringHelper.chainField(modelTypeTag, modelType, "isDownloaded");
        TagProperty isDownloadedTag = new TagProperty(4, 0);
        isDownloadedTag.tag = 2;
        FieldBuilder modelName = ToStringHelper.chainField(isDownloadedTag, isDownloaded, "modelName");
        TagProperty modelNameTag = new TagProperty(4, 0);
        modelNameTag.tag = 3;
        ToStringHelper.finishField(modelNameTag, modelName);
    }

    @Override
    public final void encode(Object object, Object output) {
        // The null check runs before the cast and the throw.
        Objects.requireNonNull(object);
        // A non-EncodingContext output fails here with ClassCastException; otherwise throw null
        // raises NullPointerException.
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
