/*
 * Declares one shared encoder with two chained field descriptors, stageId tagged 1 and device
 * tagged 2, and an encode method that always throws.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class StageEventEncoder implements EventEncoder {
    public static final StageEventEncoder INSTANCE = new StageEventEncoder();

    static {
        // The tag for stageId is set before chainField moves on to device, whose tag finishField
        // then applies.
        FieldBuilder stageId = FieldInfo.builder("stageId");
        TagProperty stageIdTag = new TagProperty(4, 0);
        stageIdTag.tag = 1;
        FieldBuilder device = ToStringHelper.chainField(stageIdTag, stageId, "device");
        TagProperty deviceTag = new TagProperty(4, 0);
        deviceTag.tag = 2;
        ToStringHelper.finishField(deviceTag, device);
    }

    @Override
    public final void encode(Object object, Object output) {
        // A null object fails here with NullPointerException before output is cast. A
        // non-EncodingContext output then fails with ClassCastException, and any other call
        // reaches throw null, which also raises NullPointerException.
        Objects.requireNonNull(object);
        EncodingContext context = (EncodingContext) output;
        // Encoding this type is not supported.
        throw null;
    }
}
