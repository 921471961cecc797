/*
 * Rebuilds a TriplePayload from field headers read until the object's end. Field 1 gives the
 * count, fields 2 and 3 the two offsets, and other ids are skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what TriplePayload.writeToParcel writes: the count in field 1 and the two offsets,
 * widened to ints, in fields 2 and 3.
 */
public final class TriplePayloadCreator implements Parcelable.Creator<TriplePayload> {
    @Override // android.os.Parcelable.Creator
    public final TriplePayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int count = 0;
        // Both offsets, like the count, default to 0 when their field is absent.
        short offsetX = 0;
        short offsetY = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The field is stored as an int, and readShort reads it and narrows it to a
                    // short.
                    offsetX = SafeParcelReader.readShort(parcel, header);
                    break;
                case 3:
                    offsetY = SafeParcelReader.readShort(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when the read position is not exactly at the end, which catches a field size that
        // runs past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TriplePayload(count, offsetX, offsetY);
    }

    @Override // android.os.Parcelable.Creator
    public final TriplePayload[] newArray(int size) {
        return new TriplePayload[size];
    }
}
