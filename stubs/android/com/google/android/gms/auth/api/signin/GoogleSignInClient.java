// Stand-in for Google Sign-In's client (Play services are not served here): gives the sign-in
// code its context and options and signs out at once, since it keeps no signed-in account.
// getSignInImplementation() tells which sign-in implementation the client uses (4: direct).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int getSignInImplementation() {
        return 4;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
