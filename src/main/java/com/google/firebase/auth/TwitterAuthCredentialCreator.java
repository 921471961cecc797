/*
 * Rebuilds a TwitterAuthCredential from a SafeParcel-encoded Parcel, reading fields until the end
 * that the object header reports and passing them to the constructor.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what TwitterAuthCredential.writeToParcel writes: the token in field 1 and the secret
 * in field 2.
 */
public final class TwitterAuthCredentialCreator implements Parcelable.Creator<TwitterAuthCredential> {
    @Override // android.os.Parcelable.Creator
    public final TwitterAuthCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field number; the upper
            // bits carry the field's size.
            switch ((char) header) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Fields with any other number are stepped over, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 or 2 is missing, null reaches the constructor, and checkNotEmpty rejects it
        // there.
        return new TwitterAuthCredential(token, secret);
    }

    @Override // android.os.Parcelable.Creator
    public final TwitterAuthCredential[] newArray(int size) {
        return new TwitterAuthCredential[size];
    }
}
