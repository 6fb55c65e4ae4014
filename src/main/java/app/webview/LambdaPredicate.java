/*
 * Adapts an l_2 function to Predicate. test unboxes the function's result, so a non-Boolean result
 * throws ClassCastException and a null one throws NullPointerException.
 */
package app.webview;

import Oe.l_2;

import java.util.function.Predicate;

public final class LambdaPredicate implements Predicate {
    public final l_2 function;

    public LambdaPredicate(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.function.g(obj)).booleanValue();
    }
}
