package com.ixlevio.vehicle1.model

/** The reply of requestEvMobilize; only its arrival is used. */
class EvMobilizeResponseModel
