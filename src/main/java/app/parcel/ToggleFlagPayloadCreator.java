/*
 * Decodes a ToggleFlagPayload by scanning safe-parcel field headers up to the end offset that the
 * object header gives.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ToggleFlagPayloadCreator implements Parcelable.Creator<ToggleFlagPayload> {
    @Override // android.os.Parcelable.Creator
    public final ToggleFlagPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false unless field 1 is present, and a repeated field 1 keeps the last value read.
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Rejects the parcel if decoding ended short of the declared end or ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ToggleFlagPayload(enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final ToggleFlagPayload[] newArray(int size) {
        return new ToggleFlagPayload[size];
    }
}
