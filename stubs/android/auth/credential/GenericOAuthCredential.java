// Stand-in for the unserved Firebase Auth library: its generic OAuth credential (zze) under the name the recovered
// DoctorMapper uses.
package auth.credential;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

public abstract class GenericOAuthCredential extends Credential {
    public zzahr request;
    public String idToken;
    public String accessToken;
    public String providerId;
    public String secret;
    public String nonce;
    public String pendingToken;
}
