// Stand-in for Google Sign-In (Play services are not served here). Nobody is signed in by it: the
// sign-in intent is a plain Intent that no Google app answers, and a result Intent counts as signed
// in only when it carries a GoogleSignInAccount under the extra "googleSignInAccount" (tests put
// one there); any other result is a sign-in cancelled by the user (status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        return Tasks.forResult(account);
    }
}
