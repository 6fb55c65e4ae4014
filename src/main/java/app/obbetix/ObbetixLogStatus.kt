package app.obbetix

/** The states of a mobilization (obbetix) request as its log entry reports them. */
enum class ObbetixLogStatus(val value: String) {
    STATUS_SUCCESS("completed"),
    STATUS_FAILED("failed"),
    STATUS_IN_PROCESS("in_process");

    companion object {
        /** The state named by the log's status; null for an unknown or missing one. */
        fun fromStatus(status: String?): ObbetixLogStatus? = entries.firstOrNull { it.value == status }
    }
}
