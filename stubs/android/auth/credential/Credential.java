// Stand-in for the unserved Firebase Auth library: its credential base class under the name the recovered
// TwitterCredential extends.
package auth.credential;

import com.google.firebase.auth.AuthCredential;

public abstract class Credential extends AuthCredential {
}
