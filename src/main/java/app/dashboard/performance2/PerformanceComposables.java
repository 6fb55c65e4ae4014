/*
 * Holds the two Compose lambdas used by the performance list. The second one passes the first to
 * ComposeHost.content, and the first draws a LocoSeparator. Both are built once, when the class
 * loads.
 */
package app.dashboard.performance2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PerformanceComposables {
    public static final PerformanceComposables instance = new PerformanceComposables();

    /**
     * The key given here is the same one PerformanceComposableA passes to traceEventStart.
     */
    private static Function2 firstComposable = ComposableLambdaKt.composableLambdaInstance(-2012056041, false, PerformanceComposableA.INSTANCE);
    private static Function2 secondComposable = ComposableLambdaKt.composableLambdaInstance(-34362605, false, PerformanceComposableB.INSTANCE);

    public final Function2 getFirstComposable() {
        return firstComposable;
    }

    public final Function2 getSecondComposable() {
        return secondComposable;
    }
}
