/*
 * Singleton Encoder that declares three fields in order, logEventKey, eventCount and
 * inferenceDurationStats, tagged 1 to 3. Its encode rejects a null value and casts its context to
 * EncoderContext.
 */
package app.telemetry.schema;

import helpers.ToStringHelper;
import encoding.Fields;
import encoding.Encoder;
import encoding.EncoderContext;
import tags.TagProperty;
import fields.FieldBuilder;
import java.util.Objects;

public final class InferenceStatsEventDescriptor implements Encoder {
    public static final InferenceStatsEventDescriptor INSTANCE = new InferenceStatsEventDescriptor();
    // Field descriptors with their tags 1..3
    static {
        FieldBuilder logEventKey = Fields.builder("logEventKey");
        TagProperty tag1 = new TagProperty(5, 0);
        tag1.tag = 1;
        // Tag 1 belongs to logEventKey, the builder passed alongside it. The returned builder is
        // eventCount, which receives tag 2 next.
        FieldBuilder eventCount = ToStringHelper.chainField(tag1, logEventKey, "eventCount");
        TagProperty tag2 = new TagProperty(5, 0);
        tag2.tag = 2;
        FieldBuilder inferenceDurationStats = ToStringHelper.chainField(tag2, eventCount, "inferenceDurationStats");
        TagProperty tag3 = new TagProperty(5, 0);
        tag3.tag = 3;
        // inferenceDurationStats takes tag 3 and ends the chain, so a new field would have to be
        // chained from it instead.
        ToStringHelper.finishField(tag3, inferenceDurationStats);
    }

    @Override
    public final void encode(Object value, Object context) {
        Objects.requireNonNull(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
