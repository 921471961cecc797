// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

// The tokens are public fields here; the library keeps them to itself.
public abstract class GoogleAuthCredential extends AuthCredential {
    public String idToken;
    public String accessToken;
}
