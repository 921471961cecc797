// Stand-in for the unserved Firebase common library (firebase-components): only the members this project calls.
package com.google.firebase.components;

// A component's type, with no qualifier here.
public final class Qualified<T> {
    private final Class<T> type;

    private Qualified(Class<T> type) {
        this.type = type;
    }

    public static <T> Qualified<T> unqualified(Class<T> type) {
        return new Qualified<>(type);
    }
}
