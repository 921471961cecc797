/*
 * Rebuilds a BytesPayload from a safe-parcel stream. The object header gives the end position.
 * Each field header is then read and dispatched on its id until that end, and the constructor gets
 * whatever was found.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what BytesPayload.writeToParcel writes: the byte array in field 2 and the name, label
 * and tag strings in fields 3 to 5.
 */
public final class BytesPayloadCreator implements Parcelable.Creator<BytesPayload> {
    @Override // android.os.Parcelable.Creator
    public final BytesPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each value stays null when its field is absent, so a parcel without field 3 yields a
        // null name.
        byte[] bytes = null;
        String name = null;
        String label = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 2:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their size rather than rejected, so a parcel with
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BytesPayload(bytes, name, label, tag);
    }

    @Override // android.os.Parcelable.Creator
    public final BytesPayload[] newArray(int size) {
        return new BytesPayload[size];
    }
}
