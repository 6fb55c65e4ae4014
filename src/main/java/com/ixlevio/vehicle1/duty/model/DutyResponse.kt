package com.ixlevio.vehicle1.duty.model

/** The reply of assignDuty and endDuty; none of its fields are read. */
class DutyResponse
