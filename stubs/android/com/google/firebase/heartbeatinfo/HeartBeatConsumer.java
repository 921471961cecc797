// Stand-in for the unserved Firebase common library (firebase-common): only the members this project calls.
package com.google.firebase.heartbeatinfo;

// A Firebase SDK that wants heartbeats sent; only its class is used.
public interface HeartBeatConsumer {
}
