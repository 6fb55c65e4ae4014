package app.bms

/** States of a battery (BMS) command as the server reports them. */
enum class BmsCommandStatus(val value: String) {
    SENT("sent"),
    SUBMITTED("submitted"),
    QUEUED("queued"),
    FAILURE("failure"),
    CANCELLED("cancelled"),
    ERROR("error"),
    SUCCESS("success")
}
