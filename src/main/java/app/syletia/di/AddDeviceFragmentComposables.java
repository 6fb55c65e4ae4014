/*
 * Holds four composable lambdas, built once in the static initializer from singleton bodies, each
 * keyed with the number its body passes to traceEventStart. Two wrap the others: the content body
 * renders headerLambda inside AppTheme, and the second body renders footerLambda inside AppTheme.
 * The header and footer bodies each draw a separator. The wrapping bodies read the getters at
 * render time, after the static initializer has set all four static fields.
 */
package app.syletia.di;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AddDeviceFragmentComposables {
    public static final AddDeviceFragmentComposables INSTANCE = new AddDeviceFragmentComposables();
    private static Function2 headerLambda;
    private static Function2 contentLambda;
    private static Function2 footerLambda;
    private static Function2 secondLambda;

    static {
       headerLambda = ComposableLambdaKt.composableLambdaInstance(1091488239, false, AddDeviceHeaderLambda.INSTANCE);

       contentLambda = ComposableLambdaKt.composableLambdaInstance(-1050287125, false, AddDeviceContentLambda.INSTANCE);
       footerLambda = ComposableLambdaKt.composableLambdaInstance(-1577814938, false, AddDeviceFooterLambda.INSTANCE);
       secondLambda = ComposableLambdaKt.composableLambdaInstance(1760362338, false, AddDeviceSecondLambda.INSTANCE);
    }

    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }

    public final Function2 getFooterLambda() {
        return footerLambda;
    }

    public final Function2 getSecondLambda() {
        return secondLambda;
    }
}
