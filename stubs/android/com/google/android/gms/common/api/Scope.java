// Stand-in for Play services' Scope (Play services are not served here): one OAuth scope, by URI.
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }
}
