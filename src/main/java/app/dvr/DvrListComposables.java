/*
 * Holds the two DVR composable lambdas as shared singletons, built once in the static initializer
 * from the DvrStatusContent and DvrEmptyContent bodies. The adapter installs the status lambda on
 * each row, and that lambda reads the empty lambda back through getDvrEmptyContent when it
 * renders.
 */
package app.dvr;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DvrListComposables {
    public static final DvrListComposables INSTANCE = new DvrListComposables();
    private static Function2 dvrStatusContent;
    private static Function2 dvrEmptyContent;

    public final Function2 getDvrStatusContent() {
        return dvrStatusContent;
    }

    public final Function2 getDvrEmptyContent() {
        return dvrEmptyContent;
    }

    static {
        // Each key passed here equals the key that the matching body uses when it starts a trace
        // event.
        dvrStatusContent = ComposableLambdaKt.composableLambdaInstance(
                1072464662,
                false,
                DvrStatusContent.INSTANCE
        );
        dvrEmptyContent = ComposableLambdaKt.composableLambdaInstance(
                987507226,
                false,
                DvrEmptyContent.INSTANCE
        );
    }
}
