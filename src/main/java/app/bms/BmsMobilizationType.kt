package app.bms

/** The battery (BMS) request kinds: charging or discharging switched on or off. */
enum class BmsMobilizationType(val value: String) {
    CHARGING("charging"),
    DISCHARGING("discharging")
}
