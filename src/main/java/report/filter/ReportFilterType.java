/*
 * Report filter kinds, each tied to the key string that getFilterKey returns, such as
 * VEHICLE_NUMBER_FILTER with truck_number; getEntries serves $ENTRIES, built once from values().
 */
package report.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportFilterType {
    DATE_TIME_FILTER("date_time_range"),
    SUB_USER_FILTER("sub_user_name"),
    VEHICLE_GROUP_FILTER("vehicle_group_name"),
    VEHICLE_NUMBER_FILTER("truck_number"),
    AUTOCOMPLETE("autocomplete"),
    SELECT_OPTION("select_options");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String filterKey;

    private ReportFilterType(String filterKey) {
        this.filterKey = filterKey;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFilterKey() {
        return this.filterKey;
    }
}
