/*
 * Adapts a Function1 to Predicate. test unboxes the function's result, so a non-Boolean result
 * throws ClassCastException and a null one throws NullPointerException.
 */
package app.webview;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class LambdaPredicate implements Predicate {
    public final Function1 function;

    public LambdaPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
