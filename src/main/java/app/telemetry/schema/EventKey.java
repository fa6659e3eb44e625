/*
 * Immutable key of five fields, each copied from an EventKeyBuilder with a cast, so a builder
 * value of the wrong type fails in the constructor with ClassCastException. Equality and hashing
 * cover the same five fields plus a fixed null third slot, which keeps equals and hashCode
 * consistent with each other.
 */
package app.telemetry.schema;

import java.util.Arrays;
import java.util.Objects;

public final class EventKey {
    public final EventSource source;
    public final Boolean enabled;
    public final Integer score;
    public final Integer rank;
    public final EventCategory category;

    public EventKey(EventKeyBuilder builder) {
        this.source = (EventSource) builder.source;
        this.enabled = (Boolean) builder.enabled;
        this.category = (EventCategory) builder.category;
        this.rank = (Integer) builder.rank;
        this.score = (Integer) builder.score;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventKey)) {
            return false;
        }
        EventKey other = (EventKey) obj;
        // The third slot is always null on both sides.
        return Objects.equals(this.source, other.source)
                && Objects.equals(this.enabled, other.enabled)
                && Objects.equals(null, null)
                && Objects.equals(this.category, other.category)
                && Objects.equals(this.rank, other.rank)
                && Objects.equals(this.score, other.score);
    }

    @Override
    public int hashCode() {
        // The array lists the same fields in the same order that equals compares, so equal keys
        // give equal hashes.
        return Arrays.hashCode(new Object[]{this.source, this.enabled, null, this.category, this.rank, this.score});
    }
}
