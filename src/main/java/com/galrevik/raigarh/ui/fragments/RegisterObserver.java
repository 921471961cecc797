package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiCallback;

import androidx.lifecycle.y_2;

import d3.l_2;

import e3.g_2;

/**
 * Adapts a UiCallback to the observer interface. Equality and hash code come from the callback, so
 * wrappers around the same callback compare equal.
 */
public final class RegisterObserver implements y_2, g_2 {
    public final UiCallback callback;

    public RegisterObserver(UiCallback uiCallback) {
        this.callback = uiCallback;
    }

    @Override
    public final l_2 a() {
        return this.callback;
    }

    @Override
    public final void b(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof y_2) && (other instanceof g_2)) {
            return this.callback.equals(((g_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
