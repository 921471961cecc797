/*
 * Decodes a NamedEnum from a plain string in the parcel, looked up by name through fromName.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedEnumCreator implements Parcelable.Creator<NamedEnum> {
    @Override // android.os.Parcelable.Creator
    public final NamedEnum createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return NamedEnum.fromName(readString);
        } catch (NamedEnum.InvalidNameException e) {
            // An unrecognised name becomes an unchecked RuntimeException, since createFromParcel
            // cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final NamedEnum[] newArray(int size) {
        return new NamedEnum[size];
    }
}
