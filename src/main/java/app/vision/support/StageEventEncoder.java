package app.vision.support;

import helpers.ToStringHelper;
import app.core.FieldTag;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;

/**
 * Shared singleton. Its static block registers stageId and device with tags 1 and 2, the second
 * chained onto the first.
 */
public final class StageEventEncoder implements EventEncoder {
    public static final StageEventEncoder INSTANCE = new StageEventEncoder();

    static {
        FieldBuilder stageId = FieldInfo.builder("stageId");
        FieldTag stageIdTag = new FieldTag(4, 0);
        stageIdTag.tag = 1;
        FieldBuilder device = ToStringHelper.nestedFieldOf(stageIdTag, stageId, "device");
        FieldTag deviceTag = new FieldTag(4, 0);
        deviceTag.tag = 2;
        ToStringHelper.finishFields(deviceTag, device);
    }

    @Override
    public final void encode(Object object, Object output) {
        ToStringHelper.verifyTarget(object);
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
