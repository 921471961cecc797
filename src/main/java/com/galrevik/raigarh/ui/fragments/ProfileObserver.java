/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each onChanged value goes straight to the
 * wrapped function, and ProfileFragment uses it for both of the LiveData fields it observes.
 */
package com.galrevik.raigarh.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class ProfileObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ProfileObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality follows the wrapped function: any Observer that is also a FunctionAdapter with an
     * equal delegate counts as equal, and hashCode uses the same function.
     */
    @Override
    public final boolean equals(Object other) {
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
