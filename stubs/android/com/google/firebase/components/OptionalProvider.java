// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
// The fields are open because the app sets them directly.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// A provider whose delegate is filled in once, later; until then it hands out null.
public final class OptionalProvider<T> implements Provider<T> {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<T> handler = provider -> {};
    @SuppressWarnings("unchecked")
    public volatile Provider<T> delegate = (Provider<T>) (Provider<?>) EMPTY_PROVIDER;

    @Override
    public T get() {
        return delegate.get();
    }
}
