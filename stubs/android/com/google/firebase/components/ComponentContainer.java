// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

// Where a component factory looks up the components it depends on.
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> T get(Qualified<T> anInterface);

    <T> Provider<T> getProvider(Class<T> anInterface);

    <T> Set<T> setOf(Qualified<T> anInterface);
}
