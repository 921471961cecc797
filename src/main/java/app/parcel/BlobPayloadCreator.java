/*
 * Decodes a BlobPayload from a safe-parcel: field 1 is a long, fields 2 to 4 are byte arrays, and
 * unknown ids are skipped by their encoded size. Fields may arrive in any order, and a repeated id
 * overwrites the earlier value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlobPayloadCreator implements Parcelable.Creator<BlobPayload> {
    @Override // android.os.Parcelable.Creator
    public final BlobPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] first = null;
        byte[] second = null;
        byte[] third = null;
        // Absent fields keep these defaults: 0 for the long and null for each array.
        long value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    first = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position is not exactly the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BlobPayload(value, first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final BlobPayload[] newArray(int size) {
        return new BlobPayload[size];
    }
}
