package vehiclefilter.constants

/** The vehicle list's filters that are filled from the server's auto-complete lists, by list name. */
enum class AutoCompleteFilter(val autoCompleteKey: String) {
    SUB_USER_FILTER("sub_users"),
    VEHICLE_GROUP_FILTER("vehicle_groups"),
    VEHICLE_NUMBER_FILTER("vehicles")
}
