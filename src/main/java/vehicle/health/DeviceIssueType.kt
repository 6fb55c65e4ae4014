package vehicle.health

/** Categories of a possible device issue; an INFORMATION entry is shown as a header instead of a list. */
enum class DeviceIssueType(val category: String) {
    INFORMATION("information")
}
