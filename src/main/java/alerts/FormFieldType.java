/*
 * Lists the kinds of form field, each paired with a lowercase string value. getEntries returns the
 * constants in declaration order, built once from values().
 */
package alerts;

public enum FormFieldType {
    TEXT("text"),
    NUMBER("number"),
    TIME("time"),
    /**
     * The stored string is "select" rather than anything based on the constant's name, so match on
     * getValue, not name().
     */
    CLICKABLE_SPINNER("select"),
    RADIO_BUTTONS("radio"),
    DAY_WISE_TIME_RANGE("day_wise_time_range");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    private FormFieldType(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
