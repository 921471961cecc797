// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
package com.google.firebase.inject;

// A provider that may only become available later.
public interface Deferred<T> {
    // Told once the provider is available.
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
