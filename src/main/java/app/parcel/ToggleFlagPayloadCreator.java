package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ToggleFlagPayloadCreator implements Parcelable.Creator<ToggleFlagPayload> {
    @Override // android.os.Parcelable.Creator
    public final ToggleFlagPayload createFromParcel(Parcel parcel) {
        // enabled stays false when field 1 is absent. Other ids are skipped, and the read position
        // is then checked against the object's end.
        int end = ParcelReader.readObjectEnd(parcel);
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                ParcelReader.skipField(header, parcel);
            } else {
                enabled = ParcelReader.readBoolean(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ToggleFlagPayload(enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final ToggleFlagPayload[] newArray(int size) {
        return new ToggleFlagPayload[size];
    }
}
