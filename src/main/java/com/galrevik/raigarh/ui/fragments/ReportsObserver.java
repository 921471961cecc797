package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiStateHandler;

import androidx.lifecycle.y_2;

import d3.l_2;

import e3.g_2;

/**
 * Adapts a UiStateHandler to the observer interface. Equality and hash code come from the handler,
 * so wrappers around the same handler compare equal.
 */
public final class ReportsObserver implements y_2, g_2 {
    public final UiStateHandler handler;

    public ReportsObserver(UiStateHandler uiStateHandler) {
        this.handler = uiStateHandler;
    }

    @Override
    public final l_2 a() {
        return this.handler;
    }

    @Override
    public final void b(Object obj) {
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof y_2) && (other instanceof g_2)) {
            return this.handler.equals(((g_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
