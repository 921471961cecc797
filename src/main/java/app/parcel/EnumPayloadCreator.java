/*
 * Decodes a ParcelableEnum from a bare int, with no safe-parcel header or field id around it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnumPayloadCreator implements Parcelable.Creator<ParcelableEnum> {
    @Override // android.os.Parcelable.Creator
    public final ParcelableEnum createFromParcel(Parcel parcel) {
        try {
            return ParcelableEnum.fromValue(parcel.readInt());
        } catch (ParcelableEnum.InvalidValueException e) {
            // An int that fromValue rejects surfaces as IllegalArgumentException, an unchecked
            // type that createFromParcel is allowed to throw.
            throw new IllegalArgumentException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableEnum[] newArray(int size) {
        return new ParcelableEnum[size];
    }
}
