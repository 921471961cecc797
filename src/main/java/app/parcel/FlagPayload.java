/*
 * Wraps one boolean as a safe-parcel with field id 1, decoded by FlagPayloadCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagPayload> CREATOR = new FlagPayloadCreator();
    public final boolean enabled;

    public FlagPayload(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the exact FlagPayload type, so a BooleanPayload or ToggleFlagPayload
        // holding the same value is not equal.
        if (!(obj instanceof FlagPayload)) {
            return false;
        }
        return this.enabled == ((FlagPayload) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Gives 1262 for true and 1268 for false, the same values as the other boolean payloads.
        // Mixed keys in one hash map therefore collide but stay distinct.
        return Arrays.hashCode(new Object[] {Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
