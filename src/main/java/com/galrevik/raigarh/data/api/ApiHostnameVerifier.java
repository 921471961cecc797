/*
 * Adapts RetrofitClient's hostname check to the HostnameVerifier interface, so the OkHttp client
 * can call it during TLS handshakes.
 */
package com.galrevik.raigarh.data.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ApiHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return RetrofitClient.verifyHostname(hostname, session);
    }
}
