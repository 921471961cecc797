/*
 * Rebuilds a StringListPayload. Field 1 holds a typed list whose elements are each rebuilt through
 * StringPayload.CREATOR, and every other field id is skipped until the end the object header
 * gives.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what StringListPayload.writeToParcel writes: the typed list in field 1, read as
 * StringPayload items.
 */
public final class StringListPayloadCreator implements Parcelable.Creator<StringListPayload> {
    @Override // android.os.Parcelable.Creator
    public final StringListPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, so the payload then gets a null list rather than an
        // empty one.
        java.util.ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    items = SafeParcelReader.createTypedList(parcel, header, StringPayload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListPayload(items);
    }

    @Override // android.os.Parcelable.Creator
    public final StringListPayload[] newArray(int size) {
        // Gives an array of nulls of the asked size, as Parcelable.Creator needs for reading
        // arrays.
        return new StringListPayload[size];
    }
}
