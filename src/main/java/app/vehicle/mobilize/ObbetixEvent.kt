package app.vehicle.mobilize

import com.ixlevio.common.eventbus.BaseEvent

/** Results of the mobilization (obbetix) calls: "get_obbetix_status_success", "on_mob_req_success", "on_immob_req_failure", ... */
class ObbetixEvent(message: String?, `object`: Any?) : BaseEvent(message, `object`)
