package com.ixlevio.vehicle1.model

/** The reply of getBmsMobilizationRequests, held by BmsMobilizationViewModel.status; none of its fields are read. */
class BmsMobilizationRequestResponseModel
