// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

// The generic OAuth credential (an OAuthCredential).
public abstract class zze extends AuthCredential {
    public zzahr request;
    public String idToken;
    public String accessToken;
    public String providerId;
    public String secret;
    public String nonce;
    public String pendingToken;
}
