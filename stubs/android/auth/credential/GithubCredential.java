// Stand-in for the unserved Firebase Auth library: its GitHub credential under the name the recovered DoctorMapper uses.
package auth.credential;

public abstract class GithubCredential extends Credential {
    public String accessToken;
}
