package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Missing from the recovered sources; reads back what TwitterCredential.writeToParcel writes: the
 * token in field 1 and the secret in field 2.
 */
public final class TwitterCredentialCreator implements Parcelable.Creator<TwitterCredential> {
    @Override // android.os.Parcelable.Creator
    public final TwitterCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TwitterCredential(token, secret);
    }

    @Override // android.os.Parcelable.Creator
    public final TwitterCredential[] newArray(int size) {
        return new TwitterCredential[size];
    }
}
