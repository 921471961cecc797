package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiStateHandler;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LoginObserver implements Observer, FunctionAdapter {
    public final UiStateHandler handler;

    public LoginObserver(UiStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return handler;
    }

    /**
     * Each value onChanged receives is passed straight to the wrapped handler.
     */
    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    /**
     * Any object implementing both interfaces can compare equal when its getFunctionDelegate()
     * returns an equal handler. hashCode uses the same handler, so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            equals = this.handler.equals(((FunctionAdapter) obj).getFunctionDelegate());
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
