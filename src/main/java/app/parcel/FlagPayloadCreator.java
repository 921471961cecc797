/*
 * Rebuilds a FlagPayload by reading field headers up to the end the object header gives, keeping
 * field 1 as the flag and skipping any other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what FlagPayload.writeToParcel writes: the flag in field 1.
 */
public final class FlagPayloadCreator implements Parcelable.Creator<FlagPayload> {
    @Override // android.os.Parcelable.Creator
    public final FlagPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false when field 1 is absent, so an empty object reads as a disabled flag.
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagPayload(enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final FlagPayload[] newArray(int size) {
        return new FlagPayload[size];
    }
}
