package com.galrevik.raigarh.ui.fragments;

import androidx.lifecycle.y_2;

import app.ui.callbacks.UiEventHandler;

import d3.l_2;

import e3.g_2;

/**
 * Adapts a UiEventHandler as a y_2 observer. equals and hashCode follow the handler, so wrappers
 * of the same handler compare equal.
 */
public final class DoctorDetailObserver implements y_2, g_2 {
    public final UiEventHandler handler;

    public DoctorDetailObserver(UiEventHandler uiEventHandler) {
        this.handler = uiEventHandler;
    }

    @Override
    // e3.g_2
    public final l_2 a() {
        return this.handler;
    }

    @Override
    // androidx.lifecycle.y_2
    public final void b(Object obj) {
        // Each observed value reaches the handler unchanged.
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof y_2) && (obj instanceof g_2)) {
            return this.handler.equals(((g_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
