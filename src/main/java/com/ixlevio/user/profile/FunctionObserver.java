/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value to
 * the function and ignoring the function's result.
 */
package com.ixlevio.user.profile;

import kotlin.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;
    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }
    @Override
    public final boolean equals(Object other) {
        // Two observers are equal when both are function adapters that wrap equal functions, and
        // hashCode uses the same delegate, so equality checks compare the wrapped functions.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
