package enums

/** How a charge was taken; the value is the backend's charge_speed / charging_type. */
enum class ChargingType(val value: String) {
    FAST_CHARGE("fast"),
    NORMAL_CHARGE("normal")
}
