package com.ixlevio.vehicle1.model

/** The reply of getDistanceSinceExpiry; none of its fields are read. */
class DistanceTravelledModel
