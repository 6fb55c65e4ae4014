package app.vt.livestream

import com.ixlevio.vt.model.LiveStreamStatusData

/**
 * The live stream connection states; the first three hold the backend status strings that mean
 * them, as the lookup data last gave them.
 */
enum class LiveStreamState(private val value: String? = null) {
    INITIATED, ACTIVE, STOPPED, DISABLED("disabled"), FAILED("failed");

    var statusList: List<String>? = null

    companion object {
        fun update(data: LiveStreamStatusData?) {
            INITIATED.statusList = data?.initiated
            ACTIVE.statusList = data?.active
            STOPPED.statusList = data?.stopped
        }

        fun fromStatus(status: String?): LiveStreamState? =
            entries.firstOrNull { it.statusList?.contains(status) == true }

        /** A status the live stream's view model posts: a backend status, or its own "disabled" / "failed". */
        fun fromValue(status: String): LiveStreamState? =
            fromStatus(status) ?: entries.firstOrNull { it.value == status }
    }
}
