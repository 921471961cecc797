/*
 * Holds a twitter.com token and secret as an AuthCredential and writes them into a Parcel as a
 * safe-parcel object. CREATOR is the Parcelable creator the platform looks up by name.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Credential for the twitter.com provider, made of a token and its secret.
 */
public final class TwitterAuthCredential extends AuthCredential {

    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCredentialCreator();
    public final String token;
    public final String secret;

    public TwitterAuthCredential(@NonNull String token, @NonNull String secret) {
        // Empty or null input throws IllegalArgumentException, so a constructed credential always
        // has both strings.
        Preconditions.checkNotEmpty(token);
        this.token = token;
        Preconditions.checkNotEmpty(secret);
        this.secret = secret;
    }

    @NonNull
    @Override
    public String getProvider() {
        return "twitter.com";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The start position returned here lets finishObjectHeader fill in the object's length.
        // Field ids 1 and 2 are what a reader matches on.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, token, false);
        SafeParcelWriter.writeString(dest, 2, secret, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

}
