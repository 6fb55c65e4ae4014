/*
 * Holds the two composable lambdas the log list uses, created once when the class loads. Each is
 * keyed by the number its body also passes to traceEventStart. The header body reaches the divider
 * through getDividerComposable.
 */
package obbetix.logs;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ObbetixLogsComposables {
    public static final ObbetixLogsComposables INSTANCE = new ObbetixLogsComposables();
    private static Function2 dividerComposable = ComposableLambdaKt.composableLambdaInstance(818693816, false, LogsDividerComposable.INSTANCE);
    private static Function2 headerComposable = ComposableLambdaKt.composableLambdaInstance(-1194156620, false, LogsHeaderComposable.INSTANCE);

    public final Function2 getDividerComposable() {
        return dividerComposable;
    }

    public final Function2 getHeaderComposable() {
        return headerComposable;
    }

}
