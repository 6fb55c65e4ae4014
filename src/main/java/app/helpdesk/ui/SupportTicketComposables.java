/*
 * Keeps two composable lambdas as shared singletons: the list lambda wraps the divider lambda in
 * AppTheme, and the divider lambda draws a LocoSeparator. Each is registered under a fixed key,
 * which its trace call repeats.
 */
package app.helpdesk.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SupportTicketComposables {
    public static final SupportTicketComposables INSTANCE = new SupportTicketComposables();

    private static Function2 dividerLambda = ComposableLambdaKt.composableLambdaInstance(-690899149, false, SupportTicketDividerLambda.INSTANCE);

    private static Function2 listLambda = ComposableLambdaKt.composableLambdaInstance(1823611063, false, SupportTicketListLambda.INSTANCE);

    public final Function2 getDividerLambda() {
        return dividerLambda;
    }

    public final Function2 getListLambda() {
        return listLambda;
    }
}
