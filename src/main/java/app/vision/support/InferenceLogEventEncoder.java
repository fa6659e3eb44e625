/*
 * Declares one shared encoder that chains three field descriptors at class load (logEventKey,
 * eventCount and inferenceDurationStats) and whose encode method always ends in an exception.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.util.Objects;

public final class InferenceLogEventEncoder implements EventEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        // Tags follow chain order, so logEventKey is 1, eventCount 2 and inferenceDurationStats 3;
        // finishField closes the chain with the last tag.
        FieldBuilder logEventKey = FieldInfo.builder("logEventKey");
        TagProperty logEventKeyTag = new TagProperty(4, 0);
        logEventKeyTag.tag = 1;
        FieldBuilder eventCount = ToStringHelper.chainField(logEventKeyTag, logEventKey, "eventCount");
        TagProperty eventCountTag = new TagProperty(4, 0);
        eventCountTag.tag = 2;
        FieldBuilder inferenceDurationStats = ToStringHelper.chainField(eventCountTag, eventCount, "inferenceDurationStats");
        TagProperty inferenceDurationStatsTag = new TagProperty(4, 0);
        inferenceDurationStatsTag.tag = 3;
        ToStringHelper.finishField(inferenceDurationStatsTag, inferenceDurationStats);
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
