/*
 * Keeps two composable lambdas as shared singletons. The content lambda wraps the empty-state
 * lambda in AppTheme, and the empty-state lambda draws a LocoSeparator. VehicleListAdapter puts
 * the content lambda into each new row's separator view.
 */
package app.helpdesk.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SelectVehicleComposables {
    public static final SelectVehicleComposables INSTANCE = new SelectVehicleComposables();

    private static Function2 emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-470394159, false, SelectVehicleEmptyLambda.INSTANCE);

    private static Function2 contentLambda = ComposableLambdaKt.composableLambdaInstance(-1427184179, false, SelectVehicleContentLambda.INSTANCE);

    public final Function2 getEmptyStateLambda() {
        return emptyStateLambda;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
