/*
 * Creates the header and footer composable lambdas once at class load and shares them; the header
 * lambda draws AppTheme around the footer lambda, and PerformanceAdapter sets the header as each
 * item's compose content.
 */
package app.performance;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 headerLambda = ComposableLambdaKt.composableLambdaInstance(-2082271555, false, HeaderLambda.INSTANCE);
    private static Function2 footerLambda = ComposableLambdaKt.composableLambdaInstance(24848577, false, FooterLambda.INSTANCE);

    public final Function2 getHeaderLambda()  {
        return headerLambda;
    }

    public final Function2 getFooterLambda()  {
        return footerLambda;
    }
}
