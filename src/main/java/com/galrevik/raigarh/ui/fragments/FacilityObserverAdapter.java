package com.galrevik.raigarh.ui.fragments;

import app.ui.callbacks.StateObserver;

import androidx.lifecycle.Observer;

import functions.ResultCallback;

import runtime.FunctionWrapper;

/**
 * Wraps a StateObserver as a LiveData Observer. Equality and hash come from the wrapped function,
 * so two adapters around the same StateObserver count as one observer.
 */
public final class FacilityObserverAdapter implements Observer, FunctionWrapper {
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
        if (obj instanceof Observer && (obj instanceof FunctionWrapper)) {
            return this.observer.equals(((FunctionWrapper) obj).getFunction());
        }
        return false;
    }

    @Override
    public final ResultCallback getFunction() {
        return this.observer;
    }

    @Override
    public final int hashCode() {
        return this.observer.hashCode();
    }
}
