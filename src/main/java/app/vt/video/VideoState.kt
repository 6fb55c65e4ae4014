package app.vt.video

import com.ixlevio.vt.model.VideoStatusData

/**
 * The states of a requested video; each holds the backend status strings that mean it, as the
 * lookup data last gave them.
 */
enum class VideoState {
    PENDING, UPLOADED, FAILED;

    var statusList: List<String>? = null

    companion object {
        fun update(data: VideoStatusData?) {
            PENDING.statusList = data?.pending
            UPLOADED.statusList = data?.uploaded
            FAILED.statusList = data?.failed
        }
    }
}
