// Stand-in for the unserved Firebase Auth library: its Play Games credential under the name the recovered DoctorMapper uses.
package auth.credential;

public abstract class PlayGamesCredential extends Credential {
    public String authCode;
}
