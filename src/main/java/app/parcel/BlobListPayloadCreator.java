/*
 * Rebuilds a BlobListPayload from a safe-parcel by scanning field headers up to the object's end
 * offset. Field 1 is decoded as a list of BlobPayload entries, and any other field id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlobListPayloadCreator implements Parcelable.Creator<BlobListPayload> {
    @Override // android.os.Parcelable.Creator
    public final BlobListPayload createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList blobs = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which carry the field id.
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                blobs =
                        SafeParcelReader.createTypedList(parcel, header, BlobPayload.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 never appeared, blobs is still null here and the constructor's null check
        // throws.
        return new BlobListPayload(blobs);
    }

    @Override // android.os.Parcelable.Creator
    public final BlobListPayload[] newArray(int size) {
        return new BlobListPayload[size];
    }
}
