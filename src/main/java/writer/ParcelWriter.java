package writer;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes an object into a parcel as a SafeParcel: an object header, then each field's id and size. */
public final class ParcelWriter {
    private ParcelWriter() {}

    /** Starts the object (20293 is the SafeParcel object header) and returns where it starts. */
    public static int beginObject(Parcel parcel, int header) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void finishObject(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
