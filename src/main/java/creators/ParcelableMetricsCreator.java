/*
 * Rebuilds a ParcelableMetrics from a SafeParcel: fields are read by id in any order, unknown ids
 * are skipped, and absent ones keep zero defaults.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.telemetry.schema.ParcelableMetrics;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableMetrics back from its SafeParcel form; kind is the number it is made with (8). */
public final class ParcelableMetricsCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableMetricsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // End position of this object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int index = 0;
        int flags = 0;
        float score = 0f;
        float confidence = 0f;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: index = SafeParcelReader.readInt(parcel, header); break;
                case 2: score = SafeParcelReader.readFloat(parcel, header); break;
                case 3: confidence = SafeParcelReader.readFloat(parcel, header); break;
                case 4: flags = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the loop stopped exactly at end, so a wrong length raises an error instead
        // of misreading what follows.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the field ids: score and confidence come before index
        // and flags.
        return new ParcelableMetrics(score, confidence, index, flags);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableMetrics[size];
    }
}
