package app.vt.livestream

import com.ixlevio.vt.model.LiveStreamStatusData

/**
 * The live stream connection states; each holds the backend status strings that mean it, as the
 * lookup data last gave them.
 */
enum class LiveStreamState {
    INITIATED, ACTIVE, STOPPED;

    var statusList: List<String>? = null

    companion object {
        fun update(data: LiveStreamStatusData?) {
            INITIATED.statusList = data?.initiated
            ACTIVE.statusList = data?.active
            STOPPED.statusList = data?.stopped
        }

        fun fromStatus(status: String?): LiveStreamState? =
            entries.firstOrNull { it.statusList?.contains(status) == true }
    }
}
