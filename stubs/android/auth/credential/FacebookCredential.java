// Stand-in for the unserved Firebase Auth library: its Facebook credential under the name the recovered DoctorMapper uses.
package auth.credential;

public abstract class FacebookCredential extends Credential {
    public String accessToken;
}
