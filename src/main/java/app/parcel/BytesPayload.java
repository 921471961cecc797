/*
 * Carries a byte array with a name, an optional label and a tag as a safe-parcel using field ids 2
 * to 5. Equality and hashing compare the array by content and the strings by value, so instances
 * built from equal copies match.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BytesPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesPayload> CREATOR = new BytesPayloadCreator();
    public final String label;
    public final String name;
    public final String tag;
    public final byte[] bytes;

    /**
     * The parameter order differs from the field order: bytes, name, label, tag. A null bytes,
     * name or tag throws NullPointerException, and only label may be null.
     */
    public BytesPayload(byte[] bytes, String name, String label, String tag) {
        this.bytes = Preconditions.checkNotNull(bytes);
        this.name = Preconditions.checkNotNull(name);
        this.label = label;
        Preconditions.checkNotNull(tag);
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BytesPayload)) {
            return false;
        }
        BytesPayload bytesPayload = (BytesPayload) obj;
        if (Arrays.equals(this.bytes, bytesPayload.bytes)
                && Objects.equal(this.name, bytesPayload.name)
                && Objects.equal(this.label, bytesPayload.label)
                && Objects.equal(this.tag, bytesPayload.tag)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the bytes by content, which matches Arrays.equals in equals, so
        // equal payloads get equal hashes.
        return Arrays.hashCode(new Object[] {Arrays.hashCode(this.bytes), this.name, this.label, this.tag});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, this.bytes, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        // With writeNull false, a null label leaves field 4 out entirely, so a reader sees it as
        // absent.
        SafeParcelWriter.writeString(parcel, 4, this.label, false);
        SafeParcelWriter.writeString(parcel, 5, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
