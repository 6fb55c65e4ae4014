/*
 * Holds two Compose lambdas built once when the class loads. The second passes the first to
 * ComposeHost.content, and the first draws a LocoSeparator.
 */
package app.report.generate;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ReportComposables {

    public static final ReportComposables instance = new ReportComposables();

    /**
     * This key matches the one ReportComposableA passes to traceEventStart.
     */
    private static Function2 firstComposable = ComposableLambdaKt.composableLambdaInstance(-19062851, false, ReportComposableA.INSTANCE);

    private static Function2 secondComposable = ComposableLambdaKt.composableLambdaInstance(1230053305, false, ReportComposableB.INSTANCE);

    public final Function2 getFirstComposable() {
        return firstComposable;
    }

    public final Function2 getSecondComposable() {
        return secondComposable;
    }
}
