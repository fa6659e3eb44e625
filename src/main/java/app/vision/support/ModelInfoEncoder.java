package app.vision.support;

import helpers.ToStringHelper;
import app.core.FieldTag;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;

/**
 * Shared singleton. Its static block registers modelType, isDownloaded and modelName with tags 1
 * to 3, each chained onto the previous one.
 */
public final class ModelInfoEncoder implements EventEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    static {
        FieldBuilder modelType = FieldInfo.builder("modelType");
        FieldTag modelTypeTag = new FieldTag(4, 0);
        modelTypeTag.tag = 1;
        FieldBuilder isDownloaded = ToStringHelper.nestedFieldOf(modelTypeTag, modelType, "isDownloaded");
        FieldTag isDownloadedTag = new FieldTag(4, 0);
        isDownloadedTag.tag = 2;
        FieldBuilder modelName = ToStringHelper.nestedFieldOf(isDownloadedTag, isDownloaded, "modelName");
        FieldTag modelNameTag = new FieldTag(4, 0);
        modelNameTag.tag = 3;
        ToStringHelper.finishFields(modelNameTag, modelName);
    }

    @Override
    public final void encode(Object object, Object output) {
        // verifyTarget runs before the cast and the throw.
        ToStringHelper.verifyTarget(object);
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
