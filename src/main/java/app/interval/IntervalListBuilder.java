/*
 * Turns a list of interval codes into labelled AlertSourceFilter entries for the interval adapter.
 * Each code is matched in a switch, its label is built by formatting an app string resource with
 * the number, and the label is paired with an integer value. Input order is kept and codes with no
 * matching case are dropped without error. A single shared instance is used because the builder
 * holds no state.
 */
package app.interval;

import app.callback.AlertSourceFilter;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import app.image.AppResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class IntervalListBuilder {
    /**
     * Single shared instance; the constructor is private, so callers always go through this field.
     */
    public static final IntervalListBuilder instance = new IntervalListBuilder();

    private IntervalListBuilder() {
    }

    /**
     * Returns a new list with one entry per recognised code; an empty input, or one with only
     * unknown codes, gives an empty list.
     */
    public final List<AlertSourceFilter> buildIntervalItems(List<? extends Integer> list) {
        Intrinsics.checkNotNullParameter(list, "intervalsList");
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Integer> it = list.iterator();
        while (it.hasNext()) {
            // Only 1, 5, 15, 30 and 60 are handled; any other value falls through the switch and
            // adds nothing.
            switch (((Number) it.next()).intValue()) {
                // Code 1 is labelled in hours rather than minutes but carries the value 60. For
                // example, the input [1, 5] gives an hour-unit label paired with 60, then a
                // five-minute label paired with 5.
                case 1:
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String appString = ViewUtilsKt.getAppString(this, AppResourceIds.intervalWithUnitFormat);
                    // The format string takes two arguments here: the count 1 and the hour unit
                    // text.
                    Object[] objArr = {1, ViewUtilsKt.getAppString(this, AppResourceIds.hourUnit)};
                    String str = String.format(appString, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                    arrayList.add(new AlertSourceFilter(str, 60));
                    break;
                case 5:
                    StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
                    String appString2 = ViewUtilsKt.getAppString(this, AppResourceIds.minutesFormat);
                    // The minute format takes one argument, the number itself, and the stored
                    // value equals the code.
                    Object[] objArr2 = {5};
                    String str2 = String.format(appString2, Arrays.copyOf(objArr2, objArr2.length));
                    Intrinsics.checkNotNullExpressionValue(str2, "format(...)");
                    arrayList.add(new AlertSourceFilter(str2, 5));
                    break;
                case 15:
                    StringCompanionObject stringCompanionObject3 = StringCompanionObject.INSTANCE;
                    String appString3 = ViewUtilsKt.getAppString(this, AppResourceIds.minutesFormat);
                    Object[] objArr3 = {15};
                    String str3 = String.format(appString3, Arrays.copyOf(objArr3, objArr3.length));
                    Intrinsics.checkNotNullExpressionValue(str3, "format(...)");
                    arrayList.add(new AlertSourceFilter(str3, 15));
                    break;
                case 30:
                    StringCompanionObject stringCompanionObject4 = StringCompanionObject.INSTANCE;
                    String appString4 = ViewUtilsKt.getAppString(this, AppResourceIds.minutesFormat);
                    Object[] objArr4 = {30};
                    String str4 = String.format(appString4, Arrays.copyOf(objArr4, objArr4.length));
                    Intrinsics.checkNotNullExpressionValue(str4, "format(...)");
                    arrayList.add(new AlertSourceFilter(str4, 30));
                    break;
                // Code 60 also stores 60, so an input holding both 1 and 60 gives two entries with
                // the same value but different labels.
                case 60:
                    StringCompanionObject stringCompanionObject5 = StringCompanionObject.INSTANCE;
                    String appString5 = ViewUtilsKt.getAppString(this, AppResourceIds.minutesFormat);
                    Object[] objArr5 = {60};
                    String str5 = String.format(appString5, Arrays.copyOf(objArr5, objArr5.length));
                    Intrinsics.checkNotNullExpressionValue(str5, "format(...)");
                    arrayList.add(new AlertSourceFilter(str5, 60));
                    break;
            }
        }
        return arrayList;
    }
}
