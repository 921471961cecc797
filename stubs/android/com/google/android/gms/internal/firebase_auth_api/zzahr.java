// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
// (The real package is com.google.android.gms.internal.firebase-auth-api, which is no Java name.)
package com.google.android.gms.internal.firebase_auth_api;

// The request that verifies an identity provider's credential (verifyAssertion).
public class zzahr {
    public zzahr(String idToken, String accessToken, String providerId, String authCode, String secret,
                 String playGamesAuthCode, String tenantId, String nonce, String pendingToken) {
    }
}
