/*
 * Wraps one boolean as a safe-parcel whose only field, id 1, is read back by
 * BooleanPayloadCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BooleanPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanPayload> CREATOR = new BooleanPayloadCreator();
    public final boolean enabled;

    public BooleanPayload(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Because of the instanceof check, a FlagPayload or ToggleFlagPayload holding the same
        // value is never equal to this one.
        if (!(obj instanceof BooleanPayload)) {
            return false;
        }
        return this.enabled == ((BooleanPayload) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // The hash of a one-element array is 31 plus Boolean's hash: 1262 for true and 1268 for
        // false.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
