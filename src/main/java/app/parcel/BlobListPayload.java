/*
 * Holds a non-null list of blob entries as a safe-parcel with a single typed-list field, id 1.
 * Equality and hashing ignore order and duplicates, so two payloads with the same distinct entries
 * match.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BlobListPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BlobListPayload> CREATOR = new BlobListPayloadCreator();
    public final ArrayList blobs;

    public BlobListPayload(ArrayList blobs) {
        // Throws NullPointerException on null, so the list is present in every built instance.
        this.blobs = Preconditions.checkNotNull(blobs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BlobListPayload)) {
            return false;
        }
        BlobListPayload blobListPayload = (BlobListPayload) obj;
        // Mutual containment ignores order and repeats: [a, a, b] equals [b, a].
        return this.blobs.containsAll(blobListPayload.blobs) &&
                blobListPayload.blobs.containsAll(this.blobs);
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet copy keeps hashCode consistent with equals, since both collapse
        // duplicates and ignore order.
        return Arrays.hashCode(new Object[] {new HashSet(this.blobs)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.blobs, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
