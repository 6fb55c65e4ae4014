/*
 * Holds four Compose lambdas as shared singletons. The static initializer builds each one once by
 * wrapping one of the Lambda1 to Lambda4 objects with composableLambdaInstance under a fixed key.
 * The getters hand them out, and Lambda2 and Lambda4 read lambda1 and lambda3 from here as the
 * content they wrap in AppTheme.
 */
package liveStream.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {

    private static Function2 lambda4;
    private static Function2 lambda3;
    private static Function2 lambda1;
    private static Function2 lambda2;


    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block below
     * assigns the four lambdas.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1497944865, false, Lambda1.INSTANCE);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(902517211, false, Lambda2.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1470264170, false, Lambda3.INSTANCE);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1023647086, false, Lambda4.INSTANCE);
    }

}
