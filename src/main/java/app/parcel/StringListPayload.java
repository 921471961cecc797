/*
 * Holds an optional list as a safe-parcel with a single typed-list field, id 1. Unlike
 * BlobListPayload, it allows a null list.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringListPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListPayload> CREATOR = new StringListPayloadCreator();
    public final ArrayList items;

    public StringListPayload(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringListPayload)) {
            return false;
        }
        StringListPayload stringListPayload = (StringListPayload) obj;
        // Two null lists fall through to true, and one null with one non-null returns false.
        // Otherwise mutual containsAll ignores order and repeats, so [x, x, y] equals [y, x].
        if (this.items != null || stringListPayload.items != null) {
            if (this.items == null) {
                return false;
            }
            ArrayList otherItems = stringListPayload.items;
            if (otherItems == null
                    || !this.items.containsAll(otherItems)
                    || !stringListPayload.items.containsAll(this.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list hashes to 31, the hash of a one-element array holding null. Otherwise the
        // set copy matches equals by ignoring order and duplicates.
        return Arrays.hashCode(new Object[] {this.items == null ? null : new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null list with writeNull false writes no field, so field 1 is simply absent.
        SafeParcelWriter.writeTypedList(parcel, 1, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
