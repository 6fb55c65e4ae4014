package filters

/** A report filter's common part: its key in the report's filter object ("vehicles", "date_time", ...). */
open class BaseFilterModel {
    var id: String? = null
}
