package com.ixlevio.vehicle1.location.fragment;

import Ae.c_2;

import Oe.l_2;

import Pe.i_2;
import Pe.n_2;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function into a LiveData observer by passing every new value to it.
 */
final class FunctionObserver implements Observer, i_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof i_2) {
            return n_2.e(this.getFunctionDelegate(), ((i_2) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.g(value);
    }
}
