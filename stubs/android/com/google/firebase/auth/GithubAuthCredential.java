// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

public abstract class GithubAuthCredential extends AuthCredential {
    public String accessToken;
}
