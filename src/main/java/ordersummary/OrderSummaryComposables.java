/*
 * Holds eight composable slots, each built once in a static initializer by wrapping a singleton
 * slot lambda with composableLambdaInstance, and hands them out through getters on the shared
 * instance. The slots work in pairs: the second, fourth, sixth and eighth render the first, third,
 * fifth and seventh inside AppTheme, and those four draw separators. Each key passed here matches
 * the key its wrapped lambda uses when it starts a trace.
 */
package ordersummary;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class OrderSummaryComposables {
    public static final ordersummary.OrderSummaryComposables instance = new ordersummary.OrderSummaryComposables();

    /**
     * The slot fields are static, so each getter returns the same wrapper for as long as the class
     * is loaded, even though it reads the field through this.
     */
    private static Function2 firstSlot = ComposableLambdaKt.composableLambdaInstance(-2137690468, false, ordersummary.FirstSlotLambda.INSTANCE);

    private static Function2 secondSlot = ComposableLambdaKt.composableLambdaInstance(1349550488, false, ordersummary.SecondSlotLambda.INSTANCE);

    private static Function2 thirdSlot = ComposableLambdaKt.composableLambdaInstance(290982227, false, ordersummary.ThirdSlotLambda.INSTANCE);

    private static Function2 fourthSlot = ComposableLambdaKt.composableLambdaInstance(1455050063, false, ordersummary.FourthSlotLambda.INSTANCE);

    private static Function2 fifthSlot = ComposableLambdaKt.composableLambdaInstance(1710487267, false, ordersummary.FifthSlotLambda.INSTANCE);

    private static Function2 sixthSlot = ComposableLambdaKt.composableLambdaInstance(1690757479, false, ordersummary.SixthSlotLambda.INSTANCE);

    private static Function2 seventhSlot = ComposableLambdaKt.composableLambdaInstance(-85530484, false, ordersummary.SeventhSlotLambda.INSTANCE);

    /**
     * eighthSlot wraps EighthSlotLambda, which in turn reads seventhSlot through getSeventhSlot
     * every time it renders.
     */
    private static Function2 eighthSlot = ComposableLambdaKt.composableLambdaInstance(-1865987568, false, ordersummary.EighthSlotLambda.INSTANCE);

    public final Function2 getEighthSlot() {
        return this.eighthSlot;
    }

    public final Function2 getFirstSlot() {
        return this.firstSlot;
    }

    public final Function2 getSeventhSlot() {
        return this.seventhSlot;
    }

    public final Function2 getSecondSlot() {
        return this.secondSlot;
    }

    public final Function2 getFourthSlot() {
        return this.fourthSlot;
    }

    public final Function2 getSixthSlot() {
        return this.sixthSlot;
    }

    public final Function2 getFifthSlot() {
        return this.fifthSlot;
    }

    public final Function2 getThirdSlot() {
        return this.thirdSlot;
    }
}
