package enums

/** The charge state of a battery (SocDetails.state). */
enum class ChargingState(val value: String) {
    CS_ONGOING("ongoing"),
    CS_COMPLETE("complete"),
    CS_UNKNOWN("unknown")
}
