/*
 * Adapts a StateObserver callback to the Observer interface. onChanged forwards each value to the
 * callback, and equals and hashCode follow the wrapped callback, so two adapters around equal
 * callbacks compare equal.
 */
package com.galrevik.raigarh.ui.fragments;

import app.ui.callbacks.StateObserver;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class FacilityObserverAdapter implements Observer, FunctionAdapter {
    public final StateObserver observer;

    public FacilityObserverAdapter(StateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        this.observer.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter; anything else,
        // including null, is unequal.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            return this.observer.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.observer;
    }

    @Override
    public final int hashCode() {
        return this.observer.hashCode();
    }
}
