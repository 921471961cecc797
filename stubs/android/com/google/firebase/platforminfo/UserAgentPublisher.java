// Stand-in for the unserved Firebase common library (firebase-common): only the members this project calls.
package com.google.firebase.platforminfo;

// Publishes the user agent string; only its class is used.
public interface UserAgentPublisher {
}
