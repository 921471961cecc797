/*
 * Holds one long and three byte arrays and writes them as a safe-parcel object, using the field
 * ids 1 to 4 that BlobPayloadCreator reads back. The arrays are written with writeNull false, so a
 * null array leaves its field out of the parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An item of BlobListPayload, read by BlobPayloadCreator: field 1 is the long, fields 2 to 4 the
 * byte arrays.
 */
public final class BlobPayload extends AbstractSafeParcelable {
    /**
     * Parcelable needs a public static CREATOR, and this one must read the same field ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<BlobPayload> CREATOR = new BlobPayloadCreator();
    public final long value;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public BlobPayload(long value, byte[] first, byte[] second, byte[] third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position, so finishObjectHeader can fill in the
        // object's length once all four fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.value);
        SafeParcelWriter.writeByteArray(parcel, 2, this.first, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.second, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
