/*
 * Adapts a UiStateHandler to a LiveData Observer for ReportsFragment's reportsData, passing each
 * value unchanged to the handler's invoke().
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiStateHandler;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class ReportsObserver implements Observer, FunctionAdapter {
    public final UiStateHandler handler;

    public ReportsObserver(UiStateHandler uiStateHandler) {
        this.handler = uiStateHandler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object obj) {
        this.handler.invoke(obj);
    }

    /**
     * Two wrappers are equal when their handlers are equal, and any Observer that is also a
     * FunctionAdapter is compared by its delegate. hashCode uses the same handler to stay
     * consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return this.handler.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
