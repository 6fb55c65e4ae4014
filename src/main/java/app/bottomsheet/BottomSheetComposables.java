/*
 * Holds two Compose lambda singletons for the bottom-sheet code: a bare separator, and a row that
 * draws that separator inside the app theme. Each is built once, at class initialization, and read
 * through its getter.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BottomSheetComposables {
    public static final BottomSheetComposables INSTANCE = new BottomSheetComposables();

    private static Function2 separatorLambda = ComposableLambdaKt.composableLambdaInstance(-1762515049, false, SeparatorLambda.INSTANCE);

    private static Function2 separatorRowLambda = ComposableLambdaKt.composableLambdaInstance(342235283, false, SeparatorRowLambda.INSTANCE);

    public final Function2 getSeparatorLambda() {
        return separatorLambda;
    }

    public final Function2 getSeparatorRowLambda() {
        return separatorRowLambda;
    }
}
