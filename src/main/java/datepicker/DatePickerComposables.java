/*
 * Holds the four composable lambdas of the date picker as static singletons, each built once when
 * the class loads and read through getters. DateSelectorLambda and StartEndLambda read two of them
 * back while composing. DateRangeAdapter sets the other two as ComposeView content, one per row
 * type.
 */
package datepicker;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DatePickerComposables {

    public static final DatePickerComposables instance = new DatePickerComposables();

    /**
     * Each key matches the number the wrapped body passes to traceEventStart, and the false
     * argument creates the lambda untracked.
     */
    private static Function2 pickerSectionLambda = ComposableLambdaKt.composableLambdaInstance(-920870779, false, PickerSectionLambda.INSTANCE);
    private static Function2 dateSelectorLambda = ComposableLambdaKt.composableLambdaInstance(1561326721, false, DateSelectorLambda.INSTANCE);
    private static Function2 dateItemLambda = ComposableLambdaKt.composableLambdaInstance(-799707985, false, DateItemLambda.INSTANCE);
    private static Function2 startEndLambda = ComposableLambdaKt.composableLambdaInstance(-1770514517, false, StartEndLambda.INSTANCE);

    public final Function2 getStartEndLambda() {
        return startEndLambda;
    }

    public final Function2 getDateItemLambda() {
        return dateItemLambda;
    }

    public final Function2 getPickerSectionLambda() {
        return pickerSectionLambda;
    }

    public final Function2 getDateSelectorLambda() {
        return dateSelectorLambda;
    }
}
