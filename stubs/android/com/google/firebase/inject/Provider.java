// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
package com.google.firebase.inject;

// Hands out an instance when asked.
public interface Provider<T> {
    T get();
}
