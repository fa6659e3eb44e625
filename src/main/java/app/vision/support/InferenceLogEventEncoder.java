package app.vision.support;

import helpers.ToStringHelper;
import app.core.FieldTag;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;

/**
 * Shared singleton. Its static block registers logEventKey, eventCount and inferenceDurationStats
 * with tags 1 to 3, each chained onto the previous one.
 */
public final class InferenceLogEventEncoder implements EventEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        FieldBuilder logEventKey = FieldInfo.builder("logEventKey");
        FieldTag logEventKeyTag = new FieldTag(4, 0);
        logEventKeyTag.tag = 1;
        FieldBuilder eventCount = ToStringHelper.nestedFieldOf(logEventKeyTag, logEventKey, "eventCount");
        FieldTag eventCountTag = new FieldTag(4, 0);
        eventCountTag.tag = 2;
        FieldBuilder inferenceDurationStats = ToStringHelper.nestedFieldOf(eventCountTag, eventCount, "inferenceDurationStats");
        FieldTag inferenceDurationStatsTag = new FieldTag(4, 0);
        inferenceDurationStatsTag.tag = 3;
        ToStringHelper.finishFields(inferenceDurationStatsTag, inferenceDurationStats);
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
