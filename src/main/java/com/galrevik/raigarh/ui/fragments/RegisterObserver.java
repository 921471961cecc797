/*
 * Adapts a UiCallback to a LiveData Observer so RegisterFragment can observe patientUserData,
 * handing each value straight to the callback's invoke(). equals and hashCode follow the wrapped
 * callback, so two wrappers around the same callback compare equal.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.listeners.UiCallback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class RegisterObserver implements Observer, FunctionAdapter {
    public final UiCallback callback;

    public RegisterObserver(UiCallback uiCallback) {
        this.callback = uiCallback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return this.callback.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
