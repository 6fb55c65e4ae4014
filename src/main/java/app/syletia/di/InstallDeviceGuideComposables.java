/*
 * Holds two composable lambdas built once in the static initializer: headerLambda draws a
 * separator, and contentLambda renders headerLambda inside AppTheme. Each key matches the number
 * its body passes to traceEventStart.
 */
package app.syletia.di;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class InstallDeviceGuideComposables {
    public static final InstallDeviceGuideComposables INSTANCE = new InstallDeviceGuideComposables();
    private static Function2 headerLambda;
    private static Function2 contentLambda;

    static {
       headerLambda = ComposableLambdaKt.composableLambdaInstance(-193277231, false, InstallDeviceGuideHeaderLambda.INSTANCE);

       contentLambda = ComposableLambdaKt.composableLambdaInstance(1832868693, false, InstallDeviceGuideContentLambda.INSTANCE);
    }

    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
