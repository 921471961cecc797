/*
 * Wraps a UiStateHandler as a LiveData Observer and passes every emitted value to it. The handler
 * is also exposed as a Kotlin Function1. Equality and hash code follow the handler, so wrappers
 * around equal handlers count as the same observer.
 */
package com.galrevik.raigarh.ui.fragments;

import androidx.lifecycle.Observer;

import app.ui.listeners.UiStateHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

// Adapts a Kotlin function to a LiveData observer.
public final class DepartmentDoctorObserver implements Observer, FunctionAdapter {
    public final UiStateHandler function;

    public DepartmentDoctorObserver(UiStateHandler uiStateHandler) {
        this.function = uiStateHandler;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, whatever its
        // class.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
