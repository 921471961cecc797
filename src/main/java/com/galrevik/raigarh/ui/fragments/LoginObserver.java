package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiStateHandler;

import androidx.lifecycle.y_2;

import d3.l_2;

public final class LoginObserver implements y_2, e3.g_2 {
    public final UiStateHandler handler;

    public LoginObserver(UiStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final l_2 a() {
        return handler;
    }

    /**
     * Each value b receives is passed straight to the wrapped handler.
     */
    @Override
    public final void b(Object obj) {
        this.handler.invoke(obj);
    }

    /**
     * Any object implementing both interfaces can compare equal when its a() returns an equal
     * handler. hashCode uses the same handler, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if ((obj instanceof y_2) && (obj instanceof e3.g_2)) {
            equals = this.handler.equals(((e3.g_2) obj).a());
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
