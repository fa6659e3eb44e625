package writer;

import android.os.Parcel;

/** Writes a SafeParcel field header: the field's id and its size. */
public final class ParcelWriter {
    private ParcelWriter() {}

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }
}
