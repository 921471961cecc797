/*
 * Wraps one string and writes it as a safe-parcel object under field id 2, the id that
 * StringPayloadCreator and the typed list in StringListPayloadCreator read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A string in field 2, where StringPayloadCreator reads it.
 */
public final class StringPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPayload> CREATOR = new StringPayloadCreator();
    public final String value;

    public StringPayload(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value leaves field 2 out of the parcel entirely.
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
