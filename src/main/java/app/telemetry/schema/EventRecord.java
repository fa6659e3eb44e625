/*
 * Immutable record that holds an EventKey, a payload wrapper and an integer flag, each cast from
 * the matching EventRecordBuilder field.
 */
package app.telemetry.schema;

public final class EventRecord {

    public final EventKey key;
    public final EventRecordWithPayload wrapper;
    public final Integer enabledFlag;

    public EventRecord(EventRecordBuilder builder) {
        this.key = (EventKey) builder.key;
        this.enabledFlag = (Integer) builder.enabledFlag;
        this.wrapper = (EventRecordWithPayload) builder.wrapper;
    }
}
