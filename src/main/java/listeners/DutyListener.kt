package listeners

import com.ixlevio.vehicle1.duty.model.Company

/** Told the vehicle's company on duty after a duty is assigned (the company) or ended (null). */
interface DutyListener {
    fun onDutyReady(company: Company?)
}
