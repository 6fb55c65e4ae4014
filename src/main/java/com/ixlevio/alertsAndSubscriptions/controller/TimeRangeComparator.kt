/*
 * Orders Pair<Date, Date> time ranges by start time so that neighbouring ranges can be compared
 * for overlap.
 */
package com.ixlevio.alertsAndSubscriptions.controller

import java.util.Date

class TimeRangeComparator : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as Pair<Date, Date>).first,
            (o2 as Pair<Date, Date>).first
        )
    }

}
