// Stand-in for Google Sign-In (Play services are not served here). Nobody is signed in by it: the
// client's sign-in intent is a plain Intent that no Google app answers; the app reads the result
// Intent itself (an account under the extra "googleSignInAccount", else a status).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }
}
