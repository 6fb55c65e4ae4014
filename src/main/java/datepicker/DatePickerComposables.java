package datepicker;

import Oe.p_2;

public final class DatePickerComposables {

    public static final DatePickerComposables instance = new DatePickerComposables();

    /**
     * Each lambda is built once when the class loads and then shared. The integer passed with it
     * matches the key that its own render method reports.
     */
    private static p_2 pickerSectionLambda = M.c_2.c(-920870779, false, PickerSectionLambda.INSTANCE);
    private static p_2 dateSelectorLambda = M.c_2.c(1561326721, false, DateSelectorLambda.INSTANCE);
    private static p_2 dateItemLambda = M.c_2.c(-799707985, false, DateItemLambda.INSTANCE);
    private static p_2 startEndLambda = M.c_2.c(-1770514517, false, StartEndLambda.INSTANCE);

    public final p_2 getStartEndLambda() {
        return startEndLambda;
    }

    public final p_2 getDateItemLambda() {
        return dateItemLambda;
    }

    public final p_2 getPickerSectionLambda() {
        return pickerSectionLambda;
    }

    public final p_2 getDateSelectorLambda() {
        return dateSelectorLambda;
    }
}
