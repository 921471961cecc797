// Stand-in for Google Sign-In's sign-in helper (play-services-auth, not served here): its logger
// and the plain sign-in Intent, as the other stand-ins hand it out.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class SignInHelper {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private SignInHelper() {
    }

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
