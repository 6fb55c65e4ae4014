/*
 * Keeps the landing primary and secondary composable lambdas as static singletons under fixed
 * keys. The secondary one renders the primary one inside AppTheme by reading it back through
 * getLandingPrimaryContent.
 */
package app.tabs;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class V3LandingComposables {
    public static final V3LandingComposables INSTANCE = new V3LandingComposables();
    private static Function2 landingPrimaryContent =
            ComposableLambdaKt.composableLambdaInstance(-1333415056, false, LandingPrimaryContentLambda.INSTANCE);
    private static Function2 landingSecondaryContent =
            ComposableLambdaKt.composableLambdaInstance(1067047020, false, LandingSecondaryContentLambda.INSTANCE);

    public final Function2 getLandingPrimaryContent() {
        return landingPrimaryContent;
    }

    public final Function2 getLandingSecondaryContent() {
        return landingSecondaryContent;
    }
}
