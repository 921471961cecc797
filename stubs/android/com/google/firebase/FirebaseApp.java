// Stand-in for the unserved Firebase common library (firebase-common): only the members this project calls.
package com.google.firebase;

// The default Firebase app; only its persistence key is read.
public class FirebaseApp {
    public String getPersistenceKey() {
        return "[DEFAULT]";
    }
}
