/*
 * Immutable holder of an index, a score, a confidence and flags that writes itself to an Android
 * Parcel as a safe-parcel object. Each value gets its own field id.
 */
package app.telemetry.schema;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import creators.ParcelableMetricsCreator;
import parcelables.ParcelableBase;
import writer.ParcelWriter;

public final class ParcelableMetrics extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableMetrics> CREATOR = new ParcelableMetricsCreator(8);
    public final int index;
    public final float score;
    public final float confidence;
    public final int flags;

    /**
     * The parameter order is score, confidence, index, flags, which differs from the field-id
     * order, so callers must pass the two floats first.
     */
    public ParcelableMetrics(float score, float confidence, int index, int flags) {
        this.index = index;
        this.score = score;
        this.confidence = confidence;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // beginObjectHeader returns the start offset that the closing finishObjectHeader call
        // needs.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 4 map to index, score, confidence and flags, and each header is written just
        // before the value it labels.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeFloat(this.score);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(this.confidence);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flags);
        // Goes back and fills in the object length from the offset that beginObjectHeader returned.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
