// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

// The request, nonce and pending token are public fields here; the library keeps them in its own
// subclass.
public abstract class OAuthCredential extends AuthCredential {
    public zzahr request;
    public String nonce;
    public String pendingToken;

    public abstract String getIdToken();

    public abstract String getAccessToken();

    public abstract String getSecret();
}
