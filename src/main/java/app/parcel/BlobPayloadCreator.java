package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class BlobPayloadCreator implements Parcelable.Creator<BlobPayload> {
    @Override // android.os.Parcelable.Creator
    public final BlobPayload createFromParcel(Parcel parcel) {
        // Reads fields by id until the object's end: 1 is the long, 2 to 4 are the byte arrays in
        // order. Absent fields stay null or 0, and a repeated id keeps the last value.
        int end = ParcelReader.readObjectEnd(parcel);
        byte[] first = null;
        byte[] second = null;
        byte[] third = null;
        long value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is in the low 16 bits of the header, hence the char cast.
            switch ((char) header) {
                case 1:
                    value = ParcelReader.readLong(header, parcel);
                    break;
                case 2:
                    first = ParcelReader.readByteArray(header, parcel);
                    break;
                case 3:
                    second = ParcelReader.readByteArray(header, parcel);
                    break;
                case 4:
                    third = ParcelReader.readByteArray(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new BlobPayload(value, first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final BlobPayload[] newArray(int size) {
        return new BlobPayload[size];
    }
}
