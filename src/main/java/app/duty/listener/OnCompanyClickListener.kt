package app.duty.listener

import com.ixlevio.vehicle1.duty.model.Company

/** Told which company of the duty screen's list was tapped. */
interface OnCompanyClickListener {
    fun onCompanyClick(position: Int, company: Company)
}
