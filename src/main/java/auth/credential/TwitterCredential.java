package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.o_2;

import safeparcel.ParcelWriter;

/**
 * Credential for the twitter.com provider, made of a token and its secret.
 */
public final class TwitterCredential extends Credential {

    public static final Parcelable.Creator<TwitterCredential> CREATOR = new TwitterCredentialCreator();
    public final String token;
    public final String secret;

    /**
     * Token goes in field 1 and secret in field 2 of one object header; readers of this parcel
     * rely on these numbers.
     */
    public TwitterCredential(@NonNull String token, @NonNull String secret) {
        o_2.d(token);
        this.token = token;
        o_2.d(secret);
        this.secret = secret;
    }

    @NonNull
    @Override
    public String getProvider() {
        // Matches the provider id that toIdpCredential in DoctorMapper passes for this credential
        // type.
        return "twitter.com";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, token, false);
        ParcelWriter.writeString(dest, 2, secret, false);
        ParcelWriter.finishObjectHeader(header, dest);
    }

}
