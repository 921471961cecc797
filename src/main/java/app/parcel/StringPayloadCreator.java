/*
 * Rebuilds a StringPayload from a safe-parcel, taking its string from field id 2 and skipping
 * every other id, field 1 included.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPayloadCreator implements Parcelable.Creator<StringPayload> {
    @Override // android.os.Parcelable.Creator
    public final StringPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Left null when field 2 is missing, and passed to the constructor as it is.
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws a parse error if the read position does not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPayload(value);
    }

    @Override // android.os.Parcelable.Creator
    public final StringPayload[] newArray(int size) {
        return new StringPayload[size];
    }
}
