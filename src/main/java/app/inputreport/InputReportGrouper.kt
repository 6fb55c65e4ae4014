/*
 * Turns a flat list of input requests into date sections. Each record's start time is formatted as
 * a day-month-year string, and records that share a string are collected in input order. Each
 * group becomes an InputReportListData with flag false and its type set to that string, and the
 * sections come back in chronological order. The formatted string is both the grouping key and the
 * sort input, so it must parse back with the same format in compareDateStrings.
 */
package app.inputreport

import app.common.DateFormats
import com.ixlevio.reports.input.InputRequestResponseData
import java.text.ParseException
import java.util.Date
import java.util.TreeMap

class InputReportGrouper {
    fun group(inputRequestResponseDataList: List<InputRequestResponseData>): MutableMap<String, InputReportListData> {
        return buildInputSections(groupByStartDate(inputRequestResponseDataList)).sortByDate()
    }

    private fun buildInputSections(map: Map<String, List<InputRequestResponseData?>?>): MutableMap<String, InputReportListData> {
        val map1 = HashMap<String, InputReportListData>()
        for (start in map.keys) {
            val listData = InputReportListData()
            listData.setType(start)
            listData.flag = false
            // Each list was filled only from the non-null input list, so the unchecked cast meets
            // no null entries.
            listData.items = map[start] as List<InputRequestResponseData>
            map1[start] = listData
        }
        return map1
    }

    private fun groupByStartDate(list: List<InputRequestResponseData>): Map<String, List<InputRequestResponseData?>?> {
        val map = TreeMap<String, MutableList<InputRequestResponseData?>?>()
        for (inputRequestData in list) {
            val time = DateFormats.INSTANCE.dayMonthYear.format(
                Date(inputRequestData.startTime ?: 0),
            )
            if (!map.containsKey(time)) {
                val list1 = ArrayList<InputRequestResponseData?>()
                list1.add(inputRequestData)
                map[time] = list1
            } else {
                val list2: MutableList<InputRequestResponseData?>? = map[time]
                if (list2 != null) {
                    list2.add(inputRequestData)
                }
            }
        }
        return map
    }

    // Keys are formatted dates, so they are ordered by the parsed date rather than as text
    private fun MutableMap<String, InputReportListData>.sortByDate(): MutableMap<String, InputReportListData> {
        val sortedKeys: List<String> = this.keys.toMutableList().apply {
            sortWith(
                Comparator { date1, date2 ->
                    compareDateStrings(date1, date2)
                },
            )
        }

        // A LinkedHashMap keeps the sorted insertion order, which the HashMap from
        // buildInputSections does not preserve.
        val sortedMap = LinkedHashMap<String, InputReportListData>()
        for (key in sortedKeys) {
            sortedMap[key] = this[key]!!
        }
        return sortedMap
    }

    companion object {
        private fun compareDateStrings(
            date1: String,
            date2: String,
        ): Int {
            try {
                val dateFormat1 = DateFormats.INSTANCE.dayMonthYear.parse(date1)
                val dateFormat2 = DateFormats.INSTANCE.dayMonthYear.parse(date2)
                // Compares parsed Date values, so an earlier day sorts first even when its string
                // would sort later as text.
                return dateFormat1.compareTo(dateFormat2)
            } catch (e: ParseException) {
                // A key that fails to parse ends the sort, so the whole group call fails with
                // IllegalArgumentException.
                throw IllegalArgumentException(e)
            }
        }
    }
}
