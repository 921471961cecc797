// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

// The token is a public field here; the library keeps it to itself.
public abstract class GithubAuthCredential extends AuthCredential {
    public String accessToken;
}
