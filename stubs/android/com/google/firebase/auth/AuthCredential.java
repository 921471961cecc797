// Stand-in for the unserved Firebase Authentication library (firebase-auth): only the members this project calls.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {
    public abstract String getProvider();
}
