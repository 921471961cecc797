// Stand-in for the unserved Firebase common library (firebase-common): only the members this project calls.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

// Records heartbeats for the given consumers; this stand-in records none and keeps nothing.
public class DefaultHeartBeatController {
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider, Executor backgroundExecutor) {
    }
}
