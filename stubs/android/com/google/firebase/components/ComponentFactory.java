// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
package com.google.firebase.components;

// Builds a component from the container of its dependencies.
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
