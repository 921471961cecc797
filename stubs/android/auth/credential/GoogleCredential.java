// Stand-in for the unserved Firebase Auth library: its Google credential under the name the recovered DoctorMapper uses.
package auth.credential;

public abstract class GoogleCredential extends Credential {
    public String idToken;
    public String accessToken;
}
