/*
 * Packs an int and two shorts into a safe-parcel as fields 1, 2 and 3, and compares and hashes all
 * three.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TriplePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TriplePayload> CREATOR = new TriplePayloadCreator();
    public final int count;
    public final short offsetX;
    public final short offsetY;

    public TriplePayload(int count, short offsetX, short offsetY) {
        this.count = count;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TriplePayload)) {
            return false;
        }
        TriplePayload triplePayload = (TriplePayload) obj;
        return this.count == triplePayload.count
                && this.offsetX == triplePayload.offsetX
                && this.offsetY == triplePayload.offsetY;
    }

    @Override
    public final int hashCode() {
        // Worked case: count 1 with both offsets 0 gives 31 + 1 = 32, then 32 * 31 = 992, then 992
        // * 31 = 30752, since an Integer or Short hashes to its own value.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(this.count),
            Short.valueOf(this.offsetX),
            Short.valueOf(this.offsetY)
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.count);
        // Ids 1 to 3 are the wire contract, and a reader keyed on other ids would skip these
        // fields.
        SafeParcelWriter.writeShort(parcel, 2, this.offsetX);
        SafeParcelWriter.writeShort(parcel, 3, this.offsetY);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
