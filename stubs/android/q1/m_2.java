// Stand-in for Google Sign-In's internal helper (play-services-auth, not served here) that the app's
// build named q1.m_2: its logger and the plain sign-in Intent, as the other stand-ins hand it out.
package q1;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m_2 {
    public static final u1.a_2 a = new u1.a_2("GoogleSignInCommon");

    private m_2() {
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
