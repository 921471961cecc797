package com.galrevik.raigarh.ui.fragments;

import androidx.lifecycle.y_2;

import d3.l_2;

import e3.g_2;

/**
 * Adapts a function to the observer interface. Equality and hash code come from the wrapped
 * function, so two wrappers around the same function compare equal.
 */
public final class ProfileObserver implements y_2, g_2 {
    public final l_2 function;

    public ProfileObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof y_2) && (other instanceof g_2)) {
            return this.function.equals(((g_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
