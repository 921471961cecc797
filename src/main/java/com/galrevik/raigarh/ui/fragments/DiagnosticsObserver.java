package com.galrevik.raigarh.ui.fragments;

import androidx.lifecycle.Observer;

import app.ui.callbacks.UiEventHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a UiEventHandler as a LiveData observer. Equality and hash follow the handler, so two wrappers
 * of the same handler compare equal.
 */
public final class DiagnosticsObserver implements Observer, FunctionAdapter {
    public final UiEventHandler handler;

    public DiagnosticsObserver(UiEventHandler uiEventHandler) {
        this.handler = uiEventHandler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value is passed to the handler unchanged.
        this.handler.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
